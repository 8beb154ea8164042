package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a content page as the backend answers it: its HTML, title, original URL, paging and
 * the actions its links point at; a commodity page also its commodity.
 */
public final class HtmlPageInfo implements Serializable {
    public ApiStatus status;
    public ArrayList actionItems;
    public String title;
    public String html;
    public String orgUrl;
    public int currentPage;
    public int pageCount;
    public PageContent content;
    /** The whole answer, for the views that read more of it (the person page). */
    public String body;

    public HtmlPageInfo(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        // StatusInfo is required. The other keys are optional with defaults.
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        actionItems = AlertHelper.parseActions(json.optJSONArray("Actions"));
        title = json.optString("Title");
        html = json.optString("Html");
        orgUrl = json.optString("OrgURL");
        // Without paging keys the page counts as page 1 of 1.
        currentPage = json.optInt("CurrentPage", 1);
        pageCount = json.optInt("PageCount", 1);
        // PageContent is built from every answer, commodity or not.
        content = new PageContent(json);
        body = str;
    }
}

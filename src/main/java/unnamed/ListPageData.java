package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a list as the backend answers it: status, title, tabs, picture items or drill-down
 * cells, and the paging.
 */
public final class ListPageData implements Serializable {
    public ApiStatus status;
    public String title;
    public ArrayList tabs;
    public ArrayList imageItems = new ArrayList();
    public ArrayList gridItems = new ArrayList();
    public Paging paging = new Paging();

    /** Page size and page count of a list. */
    public static final class Paging implements Serializable {
        public int pageSize;
        public int pageCount;
    }

    public ListPageData(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        // StatusInfo is required: getJSONObject throws when it is missing, which fails the whole
        // page. The other keys are optional.
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        title = json.optString("Title");
        tabs = AlertHelper.parseActions(json.optJSONArray("Tabs"));
        JSONArray array = json.optJSONArray("ImageItems");
        // A missing array leaves the list empty; an element that is not an object throws.
        for (int i = 0; array != null && i < array.length(); i++) {
            imageItems.add(new ImageItem(array.getJSONObject(i)));
        }
        array = json.optJSONArray("GridItems");
        for (int i = 0; array != null && i < array.length(); i++) {
            gridItems.add(new GridItem(array.getJSONObject(i)));
        }
        JSONObject page = json.optJSONObject("PageInfo");
        // Without PageInfo, both pageSize and pageCount stay 0.
        if (page != null) {
            paging.pageSize = page.optInt("PageSize");
            paging.pageCount = page.optInt("PageCount");
        }
    }
}

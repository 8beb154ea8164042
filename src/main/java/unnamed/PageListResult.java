/*
 * Parses StatusInfo, which is required, then the rows of Data.List.Items as PageItems, the Next
 * link, and Paging.Page.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a detail page's list: its rows (PageItems), the link to the next page (null on the
 * last) and the page number.
 */
public final class PageListResult {
    public ApiStatus status;
    public final Data data = new Data();
    public final Paging paging = new Paging();

    public static final class Data {
        public final Rows list = new Rows();
    }

    public static final class Rows {
        public final ArrayList items = new ArrayList();
        public String next;
    }

    public static final class Paging {
        public int page;
    }

    public PageListResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        // If Data is present, its List object must be too, or getJSONObject throws. Without Data,
        // an empty JSONObject is read, so Items and Next count as absent.
        JSONObject list = json.optJSONObject("Data") == null ? new JSONObject() : json.getJSONObject("Data").getJSONObject("List");
        JSONArray items = list.optJSONArray("Items");
        for (int i = 0; items != null && i < items.length(); i++) {
            data.list.items.add(new PageItem(items.getJSONObject(i)));
        }
        // The null fallback keeps next null when Next is missing, and a null next marks the last
        // page.
        data.list.next = list.optString("Next", null);
        // A missing Paging gives page 0; when Paging is present, its Page must be readable as an
        // int or the parse throws.
        paging.page = json.optJSONObject("Paging") == null ? 0 : json.getJSONObject("Paging").getInt("Page");
    }
}

package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of friends' dynamics, with the page count and index; the user centre's answer has the
 * same shape, with the user as its one item and the flag that hides the account settings.
 */
public final class DynamicResponse {
    public ApiStatus status;
    public final Paging paging = new Paging();
    public final ArrayList dynamics = new ArrayList();
    public String hideAccount;

    public static final class Paging {
        public int pageTotal;
        public int pageIndex;
    }

    public DynamicResponse(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONObject p = json.optJSONObject("Paging");
        // Without a Paging object the answer is one page, page 1 of 1. With one, both keys are
        // required and a missing key throws.
        paging.pageTotal = p == null ? 1 : p.getInt("PageTotal");
        paging.pageIndex = p == null ? 1 : p.getInt("PageIndex");
        JSONArray items = json.optJSONArray("Dynamics");
        // A missing Dynamics array leaves the list empty.
        for (int i = 0; items != null && i < items.length(); i++) {
            dynamics.add(new DynamicItem(items.getJSONObject(i)));
        }
        hideAccount = json.optString("HideAccount", "0");
    }
}

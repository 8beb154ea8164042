/*
 * Parses a shop detail answer from JSON text: StatusInfo into ApiStatus, Title into title, and
 * each object of Entries into a DetailEntry kept in order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop's detail page as the backend answers it: its name and entries.
 */
public final class ShopDetail {
    public ApiStatus status;
    public String title;
    public ArrayList entries = new ArrayList();

    public ShopDetail(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        // An absent Title gives an empty title through optString.
        title = json.optString("Title");
        JSONArray array = json.optJSONArray("Entries");
        for (int i = 0; array != null && i < array.length(); i++) {
            entries.add(new DetailEntry(array.getJSONObject(i)));
        }
    }
}

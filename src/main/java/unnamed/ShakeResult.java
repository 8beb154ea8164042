/*
 * Parses a shake answer's JSON text into its status and its list of ImageItems, kept in the
 * array's order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of a shake: the status and the surprise items.
 */
public final class ShakeResult {
    public ApiStatus status;
    public ArrayList items = new ArrayList();

    public ShakeResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        // An absent Items array leaves the list empty, while StatusInfo is required and its
        // absence throws.
        JSONArray array = json.optJSONArray("Items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ImageItem(array.getJSONObject(i)));
        }
    }
}

/*
 * Parses StatusInfo, which is required, and turns each Orders entry into one display row; a
 * missing Orders array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the user's orders ("title  price  state" rows).
 */
public final class OrderList implements Serializable {
    public ApiStatus status;
    public ArrayList<String> orders = new ArrayList<String>();

    public OrderList(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Orders");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject order = array.getJSONObject(i);
            // Missing fields read as "", so Title "Tea", Price "9.90" and StateText "Paid" give
            // "Tea  9.90  Paid".
            orders.add(order.optString("Title") + "  " + order.optString("Price") + "  " + order.optString("StateText"));
        }
    }
}

/*
 * Requires StatusInfo and parses each Receivers entry into a ReceiverInfo.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the receiver list: the status and the user's addresses.
 */
public final class ReceiverListResult implements Serializable {
    public ApiStatus status;
    public boolean hasData;
    public ArrayList receivers = new ArrayList();

    public ReceiverListResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Receivers");
        for (int i = 0; array != null && i < array.length(); i++) {
            receivers.add(new ReceiverInfo(array.getJSONObject(i)));
        }
        // Derived from the parsed list, so a missing or empty Receivers array gives false.
        hasData = !receivers.isEmpty();
    }
}

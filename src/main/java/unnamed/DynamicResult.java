/*
 * Parses a messages reply: the required StatusInfo, then each element of Messages as a
 * DynamicItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of messages (DynamicItems with user and text).
 */
public final class DynamicResult implements Serializable {
    public ApiStatus status;
    public final ArrayList messages = new ArrayList();

    public DynamicResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONArray items = json.optJSONArray("Messages");
        // An absent Messages array leaves the list empty; a missing StatusInfo makes the
        // constructor throw.
        for (int i = 0; items != null && i < items.length(); i++) {
            messages.add(new DynamicItem(items.getJSONObject(i)));
        }
    }
}

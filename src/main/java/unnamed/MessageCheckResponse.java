package unnamed;

import org.json.JSONObject;

/**
 * Answer of the new-message poll: how many messages are new, and the newest one.
 */
public final class MessageCheckResponse extends ApiResponse {
    public int count;
    public String lastId;
    public String title;
    public String message;
    public ActionItem action;

    public MessageCheckResponse(String str) throws Exception {
        super(str);
        // NewCount reads as 0 when the key is missing.
        count = json.optInt("NewCount");
        lastId = json.optString("LastID");
        title = json.optString("Title");
        message = json.optString("Message");
        JSONObject item = json.optJSONObject("Action");
        // action is null without an "Action" object, so whatever opens the newest message must
        // check it first.
        action = item == null ? null : new ActionItem(item);
    }
}

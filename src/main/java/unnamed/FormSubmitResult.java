package unnamed;

import org.json.JSONObject;

/**
 * The backend's answer to a submitted form: its status and the action to open next, if any.
 */
public final class FormSubmitResult {
    public ApiStatus status;
    public ActionItem action;

    public FormSubmitResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONObject next = json.optJSONObject("Action");
        // Null when the answer has no Action object, so callers check before opening it.
        action = next != null ? new ActionItem(next) : null;
    }
}

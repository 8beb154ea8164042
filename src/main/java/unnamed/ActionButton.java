package unnamed;

import org.json.JSONObject;

/**
 * A button of the person page: its label, whether it is the primary one, and its action.
 */
public final class ActionButton {
    public String label;
    public boolean primary;
    public ActionItem action;

    ActionButton(JSONObject json) {
        label = json.optString("Label");
        primary = json.optBoolean("Primary");
        // Without an "Action" key the button has no action, so readers must check for null.
        action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
    }
}

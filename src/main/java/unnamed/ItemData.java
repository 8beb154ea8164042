package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One item of a native block: image, title, subtitle, the source it shows and the action a tap
 * opens.
 */
public final class ItemData implements Serializable {
    public String imageUrl;
    public String title;
    public String subtitle;
    public SourceInfo source;
    public ActionItem action;

    public ItemData(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        subtitle = json.optString("Subtitle");
        // SourceInfo is constructed even when "Source" is absent, and then receives null.
        source = new SourceInfo(json.optJSONObject("Source"));
        JSONObject action = json.optJSONObject("Action");
        // action is null without an "Action" object, so a tap must check before launching it.
        this.action = action != null ? new ActionItem(action) : null;
    }
}

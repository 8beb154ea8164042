package unnamed;

import org.json.JSONObject;

/**
 * One entry of a shop's detail page: a title, a text and the action it opens (or null).
 */
public final class DetailEntry {
    public String title;
    public String text;
    public ActionItem action;

    DetailEntry(JSONObject json) {
        title = json.optString("Title");
        text = json.optString("Text");
        // The action is null when the entry has no Action object.
        action = CommodityInfo.action(json);
    }
}

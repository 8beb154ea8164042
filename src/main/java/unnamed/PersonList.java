package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The list of a person page (ActionItems) and the action of its "more" link, null without one.
 */
public final class PersonList {
    public ArrayList items;
    public ActionItem moreLink;

    PersonList(JSONObject json) {
        items = AlertHelper.parseActions(json.optJSONArray("Items"));
        // Built only when "Items" exists; a "More" value that is not an object hands ActionItem
        // null.
        moreLink = json.has("More") ? new ActionItem(json.optJSONObject("More")) : null;
    }
}

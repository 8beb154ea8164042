package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A group (folder) of the home definition: a title and its actions.
 */
public final class ItemGroup implements Serializable {
    public String title = "";
    /**
     * A default group has an empty title and no items.
     */
    public ArrayList items = new ArrayList();

    public ItemGroup() {
    }

    public ItemGroup(JSONObject json) {
        title = json.optString("Title");
        items = AlertHelper.parseActions(json.optJSONArray("Items"));
    }

    @Override
    public String toString() {
        // The title is what an ArrayAdapter or spinner shows for the group.
        return title;
    }
}

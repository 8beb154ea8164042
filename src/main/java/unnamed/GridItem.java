package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One drill-down cell of a list page: its picture and the list parameter a tap opens.
 */
public class GridItem implements Serializable {
    /**
     * Defaults are empty strings. The JSON constructor also gives empty strings for missing keys.
     */
    public String imageUrl = "";
    public String actionParam = "";

    public GridItem() {
    }

    public GridItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        actionParam = json.optString("ActionParam");
    }
}

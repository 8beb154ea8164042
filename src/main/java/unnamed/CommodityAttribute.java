package unnamed;

import org.json.JSONObject;

/**
 * One attribute row of a commodity: an image item (picture, text, actions) with the attribute's
 * name.
 */
public final class CommodityAttribute extends ImageItem {
    public String name;

    public CommodityAttribute(JSONObject json) {
        // The parent reads the shared image-item fields from the same object first.
        super(json);
        name = json.optString("Name");
    }
}

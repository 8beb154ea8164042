package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Where a list item is on a map: its coordinates in degrees (empty when it has none) and title.
 */
public final class MapItem implements Serializable {
    /**
     * Kept as strings; empty means no position, so check before parsing them as numbers.
     */
    public String latitude = "";
    public String longitude = "";
    public String title = "";

    public MapItem(JSONObject json) {
        if (json != null) {
            latitude = json.optString("Latitude");
            longitude = json.optString("Longitude");
            title = json.optString("Title");
        }
    }
}

/*
 * Parses the region-list reply: a required StatusInfo object and an optional Cities array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the region list: the status and the regions under one parent.
 */
public final class CityListInfo implements Serializable {
    public ApiStatus status;
    public boolean hasData;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListInfo(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        // Throws when the text is not JSON or when StatusInfo is missing.
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Cities");
        for (int i = 0; array != null && i < array.length(); i++) {
            // A city without Name gets "", and one without ID gets 0.
            cities.add(new CityItem(array.getJSONObject(i).optString("Name"), array.getJSONObject(i).optInt("ID")));
        }
        // False when Cities is absent or empty.
        hasData = !cities.isEmpty();
    }
}

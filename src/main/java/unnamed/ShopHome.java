package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A shop home as the backend answers it: the shop's categories and the products asked for
 * ("title  price" rows).
 */
public final class ShopHome {
    public ApiStatus status;
    public ArrayList categories = new ArrayList();
    public ArrayList<String> products = new ArrayList<String>();

    public ShopHome(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        // A missing Categories or Products array leaves that list empty rather than failing.
        JSONArray array = json.optJSONArray("Categories");
        for (int i = 0; array != null && i < array.length(); i++) {
            categories.add(new ProductCategory(array.getJSONObject(i)));
        }
        array = json.optJSONArray("Products");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each product becomes one display string, its title and price joined by two spaces,
            // as in "Tea  12.5". A missing field gives an empty part.
            products.add(array.getJSONObject(i).optString("Title") + "  " + array.getJSONObject(i).optString("Price"));
        }
    }
}

/*
 * Reads a category's ID and Name as text ("" when missing) and builds its children from the
 * Children array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category of a shop's products, with its child categories.
 */
public final class ProductCategory {
    public String id;
    public String name;
    public ArrayList children = new ArrayList();

    ProductCategory(JSONObject json) {
        id = json.optString("ID");
        name = json.optString("Name");
        JSONArray array = json.optJSONArray("Children");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each child is parsed by this same constructor, so categories nested to any depth
            // form a tree; without Children the list stays empty.
            children.add(new ProductCategory(array.optJSONObject(i)));
        }
    }
}

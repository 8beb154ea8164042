package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of a form: its name, label, type (text, number, textarea, select, check, image,
 * hidden), first value and choices.
 */
public final class FormField implements Serializable {
    public String name;
    public String title;
    public String type;
    public String value;
    public ArrayList<FieldOption> options = new ArrayList<FieldOption>();

    FormField(JSONObject json) throws Exception {
        name = json.optString("Name");
        title = json.optString("Title");
        type = json.optString("Type");
        // Missing keys become empty strings through optString, never null.
        value = json.optString("Value");
        JSONArray array = json.optJSONArray("Options");
        // A field without Options keeps an empty list. Each entry must be an object or
        // getJSONObject throws.
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new FieldOption(array.getJSONObject(i)));
        }
    }
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One picture entry of a list page: a grid cell, a gallery picture or a list row, with the actions
 * a tap runs.
 */
public class ImageItem implements Serializable {
    public String imageUrl = "";
    public String title = "";
    public String text = "";
    public ArrayList actions = new ArrayList();

    public ImageItem() {
    }

    public ImageItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        text = json.optString("Text");
        actions = AlertHelper.parseActions(json.optJSONArray("Actions"));
    }
}

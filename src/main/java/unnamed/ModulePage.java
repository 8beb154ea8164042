/*
 * Parses one backend JSON answer into a Serializable page. StatusInfo is required and read into
 * ApiStatus; Html, the background and Blocks are optional. Each Blocks entry becomes a Block with
 * its own fields, a ListConfig built from its Config object, and one ItemData for each of its
 * Items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page of the backend: either HTML, or native blocks drawn on a background colour and
 * image.
 */
public final class ModulePage implements Serializable {
    public ApiStatus status;
    public String html;
    public int backgroundColor;
    public String backgroundImageUrl;
    public ArrayList blocks = new ArrayList();

    /** One native block: its kind, title, layout name, display mode, look and items. */
    public static final class Block implements Serializable {
        public String type;
        public String title;
        public String layout;
        public int displayMode;
        public ListConfig config;
        public ArrayList items = new ArrayList();
    }

    public ModulePage(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        html = json.optString("Html");
        String color = json.optString("BackgroundColor");
        // An empty or missing BackgroundColor gives 0; other text goes to Color.parseColor, which
        // throws IllegalArgumentException on text it cannot read and so fails the whole parse.
        backgroundColor = color.isEmpty() ? 0 : android.graphics.Color.parseColor(color);
        backgroundImageUrl = json.optString("BackgroundImageUrl");
        JSONArray array = json.optJSONArray("Blocks");
        // With no Blocks array, blocks stays empty; the null check sits in the loop condition.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject b = array.getJSONObject(i);
            Block block = new Block();
            block.type = b.optString("Type");
            block.title = b.optString("Title");
            block.layout = b.optString("Layout");
            block.displayMode = b.optInt("DisplayMode");
            // When Config is absent, optJSONObject returns null and ListConfig receives that null.
            block.config = new ListConfig(b.optJSONObject("Config"));
            JSONArray items = b.optJSONArray("Items");
            for (int j = 0; items != null && j < items.length(); j++) {
                // getJSONObject throws if an Items entry is not an object, and that aborts the
                // parse.
                block.items.add(new ItemData(items.getJSONObject(j)));
            }
            blocks.add(block);
        }
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * A row of a post's list: who wrote it and what.
 */
public final class PageItem {
    public String user;
    public String text;

    public PageItem(JSONObject json) {
        user = json.optString("User");
        text = json.optString("Text");
    }

    @Override
    public String toString() {
        // Missing fields print as "", so an empty row reads ": ".
        return user + ": " + text;
    }
}

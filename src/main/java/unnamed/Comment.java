package unnamed;

import org.json.JSONObject;

/**
 * One comment on a shop: who wrote it and what.
 */
public final class Comment {
    public String user;
    public String text;

    Comment(JSONObject json) {
        user = json.optString("User");
        text = json.optString("Text");
    }

    public String toString() {
        // Missing fields read as "", so neither part is ever null.
        return user + ": " + text;
    }
}

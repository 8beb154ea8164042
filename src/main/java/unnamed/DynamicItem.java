/*
 * Parses one social item from JSON into a type, a text, an optional target action, a user and up
 * to three entries. The same class serves friends' dynamics, messages and the user centre, so each
 * part is optional. Absent parts come out null or "".
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An item of the social data: a friend's dynamic (type, text, the post it points to), a message
 * (user and text), or the user centre's user with its three entries.
 */
public final class DynamicItem implements Serializable {
    public int type;
    public String text;
    /**
     * detail and user are always present objects; only their fields vary.
     */
    public final Detail detail = new Detail();
    public final User user = new User();
    public Entry firstEntry;
    public Entry secondEntry;
    public Entry thirdEntry;

    public static final class Detail implements Serializable {
        public ActionItem target;
    }

    public static final class User implements Serializable {
        public String uid;
        public String name;
        public String avatarUrl;
    }

    public static final class Entry implements Serializable {
        public String title;
        public ActionItem action;
        public ActionItem linkAction;

        Entry(JSONObject json) {
            title = json.optString("Title");
            // Each action is null when its key is absent.
            action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
            linkAction = json.has("LinkAction") ? new ActionItem(json.optJSONObject("LinkAction")) : null;
        }
    }

    @Override
    public String toString() {
        return text;
    }

    public DynamicItem(JSONObject json) {
        type = json.optInt("Type");
        text = json.optString("Text");
        detail.target = json.has("Target") ? new ActionItem(json.optJSONObject("Target")) : null;
        JSONObject u = json.optJSONObject("User");
        // User may be an object with Name, UID and Avatar, or a plain string. For example,
        // "User":"abc" gives the name abc with an empty uid and avatar.
        user.name = u == null ? json.optString("User") : u.optString("Name");
        user.uid = u == null ? "" : u.optString("UID");
        user.avatarUrl = u == null ? "" : u.optString("Avatar");
        // An entry is null unless its key exists.
        firstEntry = json.has("FirstEntry") ? new Entry(json.optJSONObject("FirstEntry")) : null;
        secondEntry = json.has("SecondEntry") ? new Entry(json.optJSONObject("SecondEntry")) : null;
        thirdEntry = json.has("ThirdEntry") ? new Entry(json.optJSONObject("ThirdEntry")) : null;
    }
}

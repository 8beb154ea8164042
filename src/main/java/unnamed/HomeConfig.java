/*
 * Reads the home screen's JSON answer through the object that ApiResponse parsed, filling the
 * flags, the navigation actions, the groups and an optional start icon. Missing keys fall back to
 * the opt defaults: 0, false or an empty string.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home definition: the navigation grid, the groups, the start icon and the home's flags.
 */
public final class HomeConfig extends ApiResponse {
    public int templateId;
    public boolean hideAccount;
    public boolean showBadge;
    public int unreadCount;
    public String htmlUrl;
    public ArrayList navigation;
    public ArrayList groups = new ArrayList();
    public StartIcon startIcon;

    public HomeConfig(String str) throws Exception {
        // The fields below all read json, the object the superclass constructor builds from str.
        super(str);
        templateId = json.optInt("TemplateID");
        hideAccount = json.optBoolean("HideAccount");
        showBadge = json.optBoolean("ShowBadge");
        unreadCount = json.optInt("UnreadCount");
        htmlUrl = json.optString("HtmlUrl");
        navigation = AlertHelper.parseActions(json.optJSONArray("Navigation"));
        JSONArray array = json.optJSONArray("Groups");
        // Each Groups entry becomes an ItemGroup; a missing Groups array leaves the list empty,
        // while an entry that is not an object makes getJSONObject throw out of the constructor.
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new ItemGroup(array.getJSONObject(i)));
        }
        JSONObject icon = json.optJSONObject("StartIcon");
        // Without a StartIcon object startIcon stays null, so callers must check it before use.
        if (icon != null) {
            startIcon = new StartIcon();
            startIcon.imageUrl = icon.optString("ImageUrl");
            startIcon.clickMode = icon.optInt("ClickMode");
            // ShowTime falls back to 5000 when the key is absent or not a number.
            startIcon.showTime = icon.optInt("ShowTime", 5000);
            startIcon.actions = AlertHelper.parseActions(icon.optJSONArray("Actions"));
        }
    }

    /** The icon shown over the home at start, with the actions a tap on it opens. */
    public static final class StartIcon {
        public String imageUrl;
        public int clickMode;
        public int showTime;
        public ArrayList actions;
    }
}

/*
 * Holds one action read from a backend JSON object. The JSON constructor fills every field with
 * opt lookups, so a missing key gives an empty string, 0 or false instead of an exception.
 * serialize writes back only the title, icon URL, action type and parameter, so the other fields
 * do not survive that round trip.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One action of the backend's data: what a cell, a row or a button opens.
 */
public final class ActionItem implements Serializable {
    public String title = "";
    public String iconUrl = "";
    public int actionType;
    public String actionParam = "";
    public String zid = "";
    public String actionId = "";
    public String sourceId = "";
    public boolean isDefault;
    public boolean keepHistory;
    public int badgeType;
    public int mode;
    public int category;
    public int viewType;
    public int displayMode;
    public String moduleUrl = "";

    /**
     * Keeps the declared defaults: empty strings for the text fields, 0 for the numbers and false
     * for the flags.
     */
    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        title = json.optString("Title");
        iconUrl = json.optString("IconUrl");
        actionType = json.optInt("ActionType");
        actionParam = json.optString("ActionParam");
        isDefault = json.optBoolean("IsDefault");
        keepHistory = json.optBoolean("KeepHistory");
        badgeType = json.optInt("BadgeType");
        mode = json.optInt("Mode");
        category = json.optInt("Category");
        zid = json.optString("ZID");
        actionId = json.optString("ActionID");
        sourceId = json.optString("SourceID");
        viewType = json.optInt("ViewType");
        displayMode = json.optInt("DisplayMode");
        moduleUrl = json.optString("ModuleUrl");
    }

    @Override
    public String toString() {
        // The title stands for the item wherever it is turned into text.
        return title;
    }

    /** The item as the backend writes it. */
    public String serialize() {
        try {
            return new JSONObject().put("Title", title).put("IconUrl", iconUrl).put("ActionType", actionType)
                    .put("ActionParam", actionParam).toString();
        } catch (org.json.JSONException e) {
            // The keys are fixed and the values are strings or an int, so the checked exception is
            // rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }
}

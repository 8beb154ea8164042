package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * A web app of the backend (HTML mode) or the hybrid container's splash: the page, the start
 * icon with its actions and how long it shows, and how the screen looks.
 */
public final class WebAppInfo extends ApiResponse {
    public String url;
    public String title;
    public String imageUrl;
    public ArrayList actionItems;
    public long delay;
    /** Icon of HTML mode (iconMode) and of the splash (type): 0 tappable, 1 shown only, else none. */
    public int iconMode;
    public int type;
    public int backgroundColor;
    public boolean skipOnTouch;
    public boolean autoHideOverlay;

    public WebAppInfo(Context context, String str) throws Exception {
        super(str);
        url = AlertHelper.buildImageUrl(context, json.optString("Url"), 0, 0);
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        // An empty ImageUrl stays empty instead of being passed through buildImageUrl.
        imageUrl = imageUrl.length() > 0 ? AlertHelper.buildImageUrl(context, imageUrl, 0, 0) : "";
        actionItems = AlertHelper.parseActions(json.optJSONArray("Actions"));
        // A missing Delay gives 3000. A missing IconMode or Type gives 2, which shows no icon.
        delay = json.optLong("Delay", 3000);
        iconMode = json.optInt("IconMode", 2);
        type = json.optInt("Type", 2);
        // A missing BackgroundColor gives white. A malformed one makes Color.parseColor throw, and
        // the whole constructor fails.
        backgroundColor = Color.parseColor(json.optString("BackgroundColor", "#ffffff"));
        skipOnTouch = json.optBoolean("SkipOnTouch");
        autoHideOverlay = json.optBoolean("AutoHideOverlay");
    }
}

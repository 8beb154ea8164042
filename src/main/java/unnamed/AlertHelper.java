package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Logging, and the URL helpers that the screens share.
 */
public final class AlertHelper {

    public static void log(String msg) {
        Log.d("ZhuiDebug", msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Resolves a URL of the backend's data against the base URL, and asks for the given size when
     * one is given (0 keeps the image as it is).
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (!url.startsWith("http")) {
            url = AppConfig.getBaseUrl(context, url);
        }
        if (width > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
        }
        return url;
    }

    public static ArrayList parseActions(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                list.add(new ActionItem(array.getJSONObject(i)));
            } catch (JSONException e) {
                log("bad action " + i);
            }
        }
        return list;
    }
}

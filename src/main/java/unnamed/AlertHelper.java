package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;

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

    public static String buildImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }

    /** One page of the list that an item's parameter names (size 0: the list's own page size). */
    public static GalleryLoader fetchList(BaseActivity activity, ActionItem item, String unused, int page, int size,
            String extra) throws Exception {
        return loadGallery(activity, item.actionParam, unused, page, size, extra);
    }

    /** One page of the list that a query names, as fetchList. */
    public static GalleryLoader loadGallery(BaseActivity activity, String query, String unused, int page, int size,
            String extra) throws Exception {
        String url = AppConfig.getBaseUrl(activity, "/client/List." + AppConfig.pageExtension + "?" + query
                + "&CurrentPage=" + page + "&PageSize=" + size + extra + AppConfig.getCommonParams(activity));
        return new GalleryLoader(HttpClient.request(activity, url, 0, false, false));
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

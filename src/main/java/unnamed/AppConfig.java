package unnamed;

import android.content.Context;

import cn.zhui.client2951328.R;

import java.net.URLEncoder;

/**
 * Builds the backend's URLs: the base URL from the server_url setting, the page extension and the
 * common query that carries the login string.
 */
public final class AppConfig {
    /**
     * Static, so every later common query carries its current value.
     */
    public static String loginStr = "";
    public static String pageExtension = "aspx";

    public static String getBaseUrl(Context context, String path) {
        return context.getString(R.string.server_url) + path;
    }

    /** The query that every call appends; it starts with "&". */
    public static String getCommonParams(Context context) {
        // Both values are URL-encoded; encode throws on null, so loginStr must stay non-null.
        return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Version=" + URLEncoder.encode(context.getString(2131165674));
    }
}

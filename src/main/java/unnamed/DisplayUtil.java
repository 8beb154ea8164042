package unnamed;

import android.content.Context;
import android.os.Handler;

import cn.zhui.client2951328.MyApplication;

import java.security.MessageDigest;

/**
 * Screen and resource helpers.
 */
public final class DisplayUtil {

    /** The hex MD5 of a string, used to name cached files. */
    public static String hash(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // Each byte gives two lowercase hex digits (0x0a gives "0a"), so the result is always
            // 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * False while the application is busy with the last opening, so a second tap opens nothing;
     * the busy flag clears itself after a second.
     */
    public static boolean canOpen(Context context) {
        MyApplication application = MyApplication.instance;
        if (MyApplication.isBusy(application)) {
            return false;
        }
        // The flag is set before the reset is posted, so taps within the second see busy.
        MyApplication.setBusy(application, true);
        // The handler is on the main looper, so the reset runs on the UI thread about 1000 ms
        // later.
        new Handler(context.getMainLooper()).postDelayed(new BusyResetRunnable(application), 1000);
        return true;
    }

    public static int getDrawableId(Context context, String name) {
        // This returns 0 when no drawable of that name exists.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int dipToPx(Context context, float dip) {
        // The result is rounded to the nearest pixel: 3 dip at density 1.5 is 4.5, plus 0.5 gives
        // 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

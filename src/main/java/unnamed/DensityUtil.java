package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Resource and bitmap helpers.
 */
public final class DensityUtil {

    public static int getLayoutId(Context context, String name) {
        // This returns 0 when no layout of that name exists.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** The bitmap as JPEG bytes; recycles it when asked to. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            // The bitmap is recycled only after compress has written the bytes; callers must not
            // use it afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}

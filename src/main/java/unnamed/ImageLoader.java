/*
 * Tags each view with its URL, fetches on AsyncTask's shared thread pool, optionally scales, and
 * posts the result back through a handler on the main looper, where the tag check decides whether
 * it is still wanted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads an image URL into an ImageView off the UI thread; the view shows the default image until
 * then. A view that was handed another URL meanwhile keeps that one.
 */
public final class ImageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(Context context, String url, ImageView view, int width, int height, String format, int mode) {
        loadImage(context, url, view, null, width, height, format, mode);
    }

    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
            final int width, final int height, String format, int mode) {
        if (defaultImage != null) {
            view.setImageBitmap(defaultImage);
        }
        // The tag marks the newest request for this view; a recycled row given URL a then URL b
        // shows only b, because a's later result finds the tag no longer equal to a.
        view.setTag(url);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public void run() {
                try {
                    Bitmap bitmap = HttpClient.loadBitmap(context, url);
                    // Scales only when both sizes are positive; a width or height of 0 keeps the
                    // decoded size.
                    final Bitmap shown = width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
                    handler.post(new Runnable() {
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(shown);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures are only logged; the view keeps the default image or whatever it
                    // already showed.
                    AlertHelper.log("image " + url + ": " + e);
                }
            }
        });
    }
}

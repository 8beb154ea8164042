/*
 * Downloads one image off the UI thread and, once it arrives, sets it as a view's background. A
 * failed download is logged and leaves the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a page's background image and sets it as the view's background.
 */
public final class BackgroundImageTask extends AsyncTask {
    private final Context context;
    private final View view;
    private final String url;

    public BackgroundImageTask(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        try {
            // Runs on the worker thread. The URL goes through AlertHelper.buildImageUrl with both
            // size arguments 0 before loading.
            return HttpClient.loadBitmap(context, AlertHelper.buildImageUrl(context, url, 0, 0));
        } catch (Exception e) {
            AlertHelper.log("background " + url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        // Null means the load failed, so the view keeps its current background.
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
        }
    }
}

/*
 * Fetches the picture on the AsyncTask's background thread, writes it as PNG into the app's
 * external Pictures folder and returns a message that onPostExecute shows as a long toast on the
 * UI thread. Any failure in the fetch, the file or the compression becomes the not-saved message
 * followed by the exception's text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client2951328.ImageViewerActivity;
import cn.zhui.client2951328.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the viewer's picture to the app's pictures folder and says where, or why it could not.
 */
final class ImageDownloadTask extends AsyncTask<Void, Void, String> {
    private final ImageViewerActivity activity;
    private final String url;

    ImageDownloadTask(ImageViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            Bitmap bitmap = HttpClient.loadBitmap(activity, url);
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    Uri.parse(url).getLastPathSegment() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing in finally releases the file even when compress throws.
                out.close();
            }
            return activity.getString(R.string.image_saved) + " " + file.getPath();
        } catch (Exception e) {
            return activity.getString(R.string.image_not_saved) + " " + e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}

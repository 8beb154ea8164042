/*
 * Loads an icon bitmap off the UI thread. It first looks in a private file cache keyed by a hash
 * of the URL; otherwise it downloads the image, scales it to the screen width and caches it as a
 * PNG. onPostExecute shows a non-null bitmap, adds the click handler only when the page's iconMode
 * is 0 and flags the icon as shown. In every case it counts down the activity's icon latch, so
 * code waiting on it is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2951328.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{

    public IconLoadTask(HtmlModeActivity htmlmodeactivity, Context context, ImageView imageview, ArrayList arraylist)
    {
        super();
        activity = htmlmodeactivity;
        this.context = context;
        imageView = imageview;
        items = arraylist;
    }

    /**
     * Only the first URL is used. Any exception, including a null download, is printed and yields
     * null. If the failure comes while writing the cache, the already scaled bitmap is returned
     * instead.
     */
    private Bitmap loadIcon(String as[])
    {
        Bitmap downloaded = null;
        try {
            String loadUrl = as[0];
            String filename = (new StringBuilder())
                    .append("ZHUI_ICONCACHE_")
                    .append(DisplayUtil.hash(loadUrl)).append(".png").toString();
            if (activity.getFileStreamPath(filename).exists()) {
                downloaded = BitmapFactory.decodeFile(activity
                        .getFileStreamPath(filename).getAbsolutePath());
            } else {
                // Scale to 60% of the screen width and cache as PNG
                Bitmap original = HttpClient.loadBitmap(context, loadUrl);
                int origHeight = original.getHeight();
                int origWidth = original.getWidth();
                int screenwidth = activity.getWindowManager().getDefaultDisplay()
                        .getWidth();
                int targetWidth = screenwidth * 60 / 100;
                // Height keeps the aspect ratio using integer math. On a 720-pixel-wide screen the
                // target width is 432, so a 200×100 original becomes 432×216.
                int targetHeight = origHeight * targetWidth / origWidth;
                downloaded = Bitmap.createScaledBitmap(original,
                        targetWidth, targetHeight, true);
                original.recycle();
                FileOutputStream fos = activity.openFileOutput(filename,
                        Context.MODE_PRIVATE);
                downloaded.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloaded;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return loadIcon((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(activity.pageInfo.iconMode == 0)
                imageView.setOnClickListener(new IconClickListener(this));
            HtmlModeActivity.setIconShown(activity, true);
        }
        HtmlModeActivity.getIconLatch().countDown();
    }

    final HtmlModeActivity activity;
    ArrayList items;
    private Context context;
    private ImageView imageView;
}

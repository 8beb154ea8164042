/*
 * Loads the start icon in the background and keeps a scaled PNG copy in app-private storage, keyed
 * by a hash of the URL. It then shows the icon on the UI thread. A shown icon becomes clickable
 * only in click mode 0, through StartIconClickListener, which reads this task's activity and
 * items. onPostExecute counts down the start-up latch whether or not an icon was loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2951328.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 自定义按钮（图标）加载任务
 */
public final class StartIconLoadTask extends AsyncTask {
    final main activity;
    private Context context;
    ArrayList items;
    private ImageView iconView;

    public StartIconLoadTask(main activity, Context cxt, ImageView iv, ArrayList array) {
        this.activity = activity;
        context = cxt;
        iconView = iv;
        items = array;
    }

    private Bitmap loadIcon(String[] params) {
        Bitmap icon = null;
        try {
            String url = params[0];
            // 缓存图标文件的文件名
            String fileName = "ZHUI_ICONCACHE_" + DisplayUtil.hash(url) + ".png";
            // The same URL always maps to the same cache file. Later starts therefore decode the
            // stored file as it is and skip the download and the scaling.
            if (activity.getFileStreamPath(fileName).exists()) {
                // 已存在已缓存的图标文件
                icon = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                // 缓存图标不存在，加载图标的同时缓存
                Bitmap origIcon = HttpClient.loadBitmap(this.context, url);
                // 缩放图标至目标尺寸
                int height = origIcon.getHeight();
                int width = origIcon.getWidth();
                int targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // The width becomes 60% of the screen width, and the height keeps the aspect
                // ratio. A 200x100 source on a 720-pixel-wide screen gives 432x216.
                icon = Bitmap.createScaledBitmap(origIcon, targetWidth, height * targetWidth / width, true);
                // The source is recycled only after the scaled copy exists, and only when it is not
                // that copy (a source of the target size comes back as it is).
                if (origIcon != icon) origIcon.recycle();
                // 缓存图标数据流
                FileOutputStream out = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // If writing the cache fails, the scaled icon is still returned. A failure before
                // scaling returns null.
                try {
                    icon.compress(Bitmap.CompressFormat.PNG, 90, out);
                } finally {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回加载的图标数据
        return icon;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap result = (Bitmap) obj;
        if (result != null) {
            iconView.setImageBitmap(result);
            if (main.getConfig(activity).startIcon.clickMode == 0) {
                iconView.setOnClickListener(new StartIconClickListener(this));
            }
            main.setIconLoaded(activity, true);
        }
        // Counting down even when the result is null keeps the start-up wait from depending on
        // whether the icon loaded.
        main.getLatch().countDown();
    }
}

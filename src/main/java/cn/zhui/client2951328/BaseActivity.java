package cn.zhui.client2951328;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ActionItem;
import unnamed.ImageLoader;

/**
 * The generic host of the app's screens: it holds what the views share (image loader, default
 * image, screen width, handler, title bar) and shows the action it was started with.
 */
public class BaseActivity extends Activity {
    public final ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    public int screenWidth;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setHeaderTitle(item.title, null);
        }
    }

    /** Sets the title bar's text; the second argument is the bar's extra button, if any. */
    public void setHeaderTitle(String title, Object button) {
        setTitle(title);
    }
}

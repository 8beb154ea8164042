/*
 * Fetches the web app's info on a background thread, asking the backend with the ActionItem's
 * actionParam. On the main thread, show then applies the info: the title, whether the overlay or
 * the title and tool bars appear, the page URL, and an icon load task when an image URL is given.
 * After a successful answer with an image, the thread waits on the static latch. Once the latch is
 * counted down, it schedules the hide-icon task after info.delay. The static accessors expose the
 * views and touch state to code outside the class.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AppConfig;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHolder;
import unnamed.HttpClient;
import unnamed.IconLoadTask;
import unnamed.WebAppInfo;

/**
 * Shows a web app of the backend full screen, with a floating back button that can be collapsed.
 * An overlay covers the page until the first touch, and the start icon shows for a while.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
    /**
     * Static and shared by all instances; each onCreate replaces it with a fresh one-count latch,
     * which getIconLatch hands out.
     */
    private static CountDownLatch iconLatch;
    public Handler handler;
    public WebView webView;
    public WebAppInfo pageInfo;
    /**
     * The page's waiting file-chooser callback, set through setUploadCallback and cleared after
     * its one answer.
     */
    private ValueCallback uploadCallback;
    /**
     * Touch tracking state, read and written only through the static accessors below.
     */
    private int lastTouchY;
    private boolean moved;
    private boolean touching;
    private boolean iconShown;
    private View expandButton;
    private View backButton;
    private View collapseButton;
    private View overlayView;
    private View titleBar;
    private View toolBar;
    private ImageView iconView;
    private Runnable hideIconTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.html_mode);
        handler = new Handler();
        iconLatch = new CountDownLatch(1);
        webView = (WebView) findViewById(R.id.html_web);
        expandButton = findViewById(R.id.html_expand);
        backButton = findViewById(R.id.html_back);
        collapseButton = findViewById(R.id.html_collapse);
        overlayView = findViewById(R.id.html_overlay);
        titleBar = findViewById(R.id.html_title);
        toolBar = findViewById(R.id.html_tools);
        iconView = (ImageView) findViewById(R.id.html_icon);
        hideIconTask = new FadeOutRunnable(this);
        // JavaScript is enabled before the holder attaches and before any URL is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        new HtmlModeHolder(this).attach();
        expandButton.setOnClickListener(this);
        // Final so the thread can read it; its actionParam, URL-encoded, is the ID of the web app
        // asked for.
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The request runs off the main thread. The parsed info goes back through the
                    // handler because views may only be changed on the main thread.
                    final WebAppInfo info = new WebAppInfo(HtmlModeActivity.this, HttpClient.request(HtmlModeActivity.this,
                            AppConfig.getBaseUrl(HtmlModeActivity.this, "/webapp/Info." + AppConfig.pageExtension + "?ID=")
                                    + URLEncoder.encode(item.actionParam) + AppConfig.getCommonParams(HtmlModeActivity.this), 0, true, false));
                    handler.post(new Runnable() {
                        public void run() {
                            show(info);
                        }
                    });
                    // The thread waits only when show will start the icon load, after a successful
                    // answer with a non-empty image URL, so it never blocks for an icon that is
                    // not requested.
                    if (info.status.success && info.imageUrl.length() > 0) {
                        // The icon's time starts when it shows.
                        iconLatch.await();
                        // The delay is in milliseconds, as postDelayed takes it: 3000 hides the
                        // icon three seconds after it shows.
                        handler.postDelayed(hideIconTask, info.delay);
                    }
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        public void run() {
                            ActionItemLauncher.showError(HtmlModeActivity.this, getString(R.string.serveronline), null);
                        }
                    });
                }
            }
        }).start();
    }

    private void show(WebAppInfo info) {
        // A failed status shows its error and leaves pageInfo, the bars and the web page as they
        // were.
        if (!info.status.success) {
            ActionItemLauncher.showError(this, null, info.status);
            return;
        }
        pageInfo = info;
        ((TextView) titleBar).setText(info.title);
        // When autoHideOverlay is set, the overlay shows and both bars hide. Otherwise the overlay
        // is gone and both bars show, with the tool bar copying the title bar's visibility.
        overlayView.setVisibility(info.autoHideOverlay ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(info.autoHideOverlay ? View.GONE : View.VISIBLE);
        toolBar.setVisibility(titleBar.getVisibility());
        webView.loadUrl(info.url);
        if (info.imageUrl.length() > 0) {
            new IconLoadTask(this, this, iconView, info.actionItems).execute(new String[] { info.imageUrl });
        }
    }

    /** The expand button brings the collapsed back and collapse buttons back. */
    public void onClick(View v) {
        // Only the expand button is registered with this listener here, so any click means expand.
        expandButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        collapseButton.setVisibility(View.VISIBLE);
    }

    /** The file chooser's answer (request 1) goes to the page that asked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && uploadCallback != null) {
            // A cancel or an empty result still delivers null, so the page gets an answer either
            // way. The callback is then cleared so it runs at most once.
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
    }

    public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
        a.uploadCallback = callback;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity a) {
        return a.uploadCallback;
    }

    public static void setLastTouchY(HtmlModeActivity a, int y) {
        a.lastTouchY = y;
    }

    public static int getLastTouchY(HtmlModeActivity a) {
        return a.lastTouchY;
    }

    public static void setMoved(HtmlModeActivity a, boolean moved) {
        a.moved = moved;
    }

    public static boolean isMoved(HtmlModeActivity a) {
        return a.moved;
    }

    public static void setTouching(HtmlModeActivity a, boolean touching) {
        a.touching = touching;
    }

    public static boolean isTouching(HtmlModeActivity a) {
        return a.touching;
    }

    /** The floating buttons stay inside the page area. */
    public static int getMaxBottom(HtmlModeActivity a) {
        // Returns the tool bar's height, which is 0 until layout has run.
        return a.toolBar.getHeight();
    }

    public static View getExpandButton(HtmlModeActivity a) {
        return a.expandButton;
    }

    public static View getBackButton(HtmlModeActivity a) {
        return a.backButton;
    }

    public static View getCollapseButton(HtmlModeActivity a) {
        return a.collapseButton;
    }

    public static View getOverlayView(HtmlModeActivity a) {
        return a.overlayView;
    }

    public static View getTitleBar(HtmlModeActivity a) {
        return a.titleBar;
    }

    public static View getToolBar(HtmlModeActivity a) {
        return a.toolBar;
    }

    public static ImageView getIconView(HtmlModeActivity a) {
        return a.iconView;
    }

    public static Runnable getHideIconTask(HtmlModeActivity a) {
        return a.hideIconTask;
    }

    public static void setIconShown(HtmlModeActivity a, boolean shown) {
        a.iconShown = shown;
    }

    public static CountDownLatch getIconLatch() {
        return iconLatch;
    }
}

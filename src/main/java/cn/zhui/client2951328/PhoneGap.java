/*
 * Hosts a Cordova DroidGap web view behind a splash. onCreate makes a handler, two single-count
 * latches, a fade-out runnable and a FrameLayout root, then starts a SplashHolder on a new thread.
 * Static accessors let that holder and its helpers build the splash and icon views, wait on the
 * latches, call init and load the URL. The latches are static, so each onCreate replaces them for
 * every instance.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import unnamed.SplashFadeOutRunnable;
import unnamed.SplashHolder;
import unnamed.WebAppInfo;

/**
 * The hybrid web-app container: shows the splash of the backend's splash config over the web
 * engine, then registers the app's plugin and opens the intent's "url" in the engine.
 */
public class PhoneGap extends DroidGap {
    /**
     * Static, so a second instance's onCreate swaps in fresh latches for code that reads them
     * later.
     */
    private static CountDownLatch splashLatch;
    private static CountDownLatch iconLatch;
    public Handler handler;
    public WebAppInfo splashConfig;
    private LinearLayout splash;
    private ImageView iconView;
    private boolean iconLoaded;
    private Runnable hideRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        // A count of 1 means a single countDown releases every waiter.
        splashLatch = new CountDownLatch(1);
        iconLatch = new CountDownLatch(1);
        hideRunnable = new SplashFadeOutRunnable(this);
        // Assigned to DroidGap's root field, so the splash and the web view can be stacked in one
        // frame.
        root = new FrameLayout(this);
        setContentView(root);
        // Started after the root, handler and latches exist, because the holder reaches them
        // through the static accessors.
        new Thread(new SplashHolder(this)).start();
    }

    public static void initialize(PhoneGap gap) { gap.init(); }
    public static CordovaWebView getPluginHost(PhoneGap gap) { return gap.appView; }
    /**
     * A null URL is ignored and nothing is loaded.
     */
    public static void openIntentUrl(PhoneGap gap, String url) { if (url != null) gap.loadUrl(url); }
    public static Runnable getHideRunnable(PhoneGap gap) { return gap.hideRunnable; }
    public static CountDownLatch getSplashLatch() { return splashLatch; }
    public static CountDownLatch getIconLatch() { return iconLatch; }
    public static void setIconLoaded(PhoneGap gap, boolean loaded) { gap.iconLoaded = loaded; }

    // The root layout, and the splash and its icon, as the splash runnables reach them.
    public static ViewGroup getRootLayout(PhoneGap gap) { return gap.root; }
    public static void setSplashLayout(PhoneGap gap, LinearLayout splash) { gap.splash = splash; }
    public static LinearLayout getSplashLayout(PhoneGap gap) { return gap.splash; }
    public static void setIconView(PhoneGap gap, ImageView icon) { gap.iconView = icon; }
    public static ImageView getIconView(PhoneGap gap) { return gap.iconView; }
}

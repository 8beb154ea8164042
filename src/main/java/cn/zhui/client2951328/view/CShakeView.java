/*
 * Turns a shake of the device into a card load. ShakeDetector watches the accelerometer while
 * started, and when the acceleration strays far enough from gravity and no load is running, it
 * raises the loading flag, hides the previous result and runs ShakeLoadTask on a new thread. The
 * loading flag is the state shared across threads: onLoadFailed clears it and posts the error
 * dialog through the handler. The static accessors give the helper classes the view's state and
 * sub-views. getShowResultTask shows the one part that matches the current item's type before
 * ShakeViewUpdater fills it.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.DisplayUtil;
import unnamed.ImageItem;
import unnamed.ShakeController;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeLoadTask;
import unnamed.ShakeResult;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeViewUpdater;

/**
 * Shake for a surprise: a shake of the phone fetches one card (a shop, a post, a product or a
 * picture) and shows it; a tap on the card opens it.
 */
public class CShakeView extends LinearLayout {
    /** Acceleration beyond gravity, in m/s², that counts as a shake. */
    private static final float THRESHOLD = 12;
    /**
     * The host screen, whose dataCallback and stopListener the constructor replaces with this
     * view's callbacks.
     */
    private final BaseActivity activity;
    /**
     * Bound to the looper of the thread that builds the view, so runnables posted from the loading
     * thread run there.
     */
    private final Handler handler = new Handler();
    private final ShakeDetector shakeDetector = new ShakeDetector();
    /**
     * Volatile because it may be written off the sensor thread, through setLoading or
     * onLoadFailed, and that write must be visible to onSensorChanged. While true, further shakes
     * are ignored.
     */
    private volatile boolean loading;
    /**
     * Must be set before getShowResultTask runs, since getItemType dereferences it.
     */
    private ImageItem currentItem;
    private ShakeResult shakeResult;
    /**
     * The order is fixed: index 0 shop, 1 post, 2 product, 3 picture. It must match the type codes
     * in getShowResultTask and the indices in the get…Layout accessors.
     */
    private final View[] parts;

    /** Listens to the accelerometer while started, and loads a card on a shake. */
    public final class ShakeDetector implements SensorEventListener {
        /**
         * Taken from the application context so the service lookup does not hold on to the
         * activity.
         */
        private final SensorManager sensors = (SensorManager) getContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);

        public void start() {
            // Events arrive at the UI rate until stop is called. Readings only come while
            // registered.
            sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }

        public void stop() {
            // Removes this listener from every sensor it was registered for.
            sensors.unregisterListener(this);
        }

        public void onSensorChanged(SensorEvent event) {
            // Accelerometer readings in m/s² along the three device axes, gravity included.
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // The magnitude at rest is about 9.81, giving a difference near 0. Since the magnitude
            // is never negative, only a magnitude above about 21.81 passes. For example, x=20,
            // y=5, z=9 gives sqrt(506) ≈ 22.49, and 22.49 − 9.81 ≈ 12.68 > 12, so this counts as a
            // shake.
            if (Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) > THRESHOLD && !loading) {
                // Set before the thread starts so that readings arriving during the load do not
                // start a second one.
                loading = true;
                getResultLayout(CShakeView.this).setVisibility(GONE);
                // The load runs off the UI thread, and its results come back through the handler.
                new Thread(new ShakeLoadTask(CShakeView.this)).start();
            }
        }

        /**
         * Required by the interface; accuracy changes do not affect detection.
         */
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public CShakeView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.shake, this);
        // Looked up once, in the order the type table in getShowResultTask expects.
        parts = new View[] {findViewById(R.id.shake_shop), findViewById(R.id.shake_post), findViewById(R.id.shake_product),
                findViewById(R.id.shake_picture)};
        activity.dataCallback = new ShakeStartCallback(this);
        activity.stopListener = new ShakeStopCallback(this);
        // Runs once per construction, after the callbacks are registered with the host.
        new ShakeController(this).triggerShake();
    }

    /** The load failed: a new shake may try again after the warning. */
    public void onLoadFailed() {
        // Cleared first so that the next shake can retry while the warning is up.
        loading = false;
        // Posted because this may be called from the loading thread, and the dialog must be shown
        // on the handler's thread.
        handler.post(new ShakeErrorDialog(this));
    }

    public static ShakeDetector getShakeDetector(CShakeView v) {
        return v.shakeDetector;
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static Handler getHandler(CShakeView v) {
        return v.handler;
    }

    public static void setLoading(CShakeView v, boolean loading) {
        v.loading = loading;
    }

    public static ImageItem getCurrentItem(CShakeView v) {
        return v.currentItem;
    }

    public static void setCurrentItem(CShakeView v, ImageItem item) {
        v.currentItem = item;
    }

    public static ShakeResult getShakeResult(CShakeView v) {
        return v.shakeResult;
    }

    public static void setShakeResult(CShakeView v, ShakeResult result) {
        v.shakeResult = result;
    }

    /**
     * Fixed relative path; it does not depend on the view.
     */
    public static String getShakeUrl(CShakeView v) {
        return "/client/Shake";
    }

    /**
     * Converts 64 dp with DisplayUtil for the current screen density.
     */
    public static int getImageSize(CShakeView v) {
        return DisplayUtil.dipToPx(v.activity, 64);
    }

    public static int getItemType(CShakeView v) {
        // Throws if no item has been loaded yet.
        return v.currentItem.content.type;
    }

    /** Shows only the part of the card's type, then fills it. */
    public static Runnable getShowResultTask(final CShakeView v) {
        return new Runnable() {
            public void run() {
                int type = getItemType(v);
                // Parallel to parts: type 11 selects parts[0], 12 selects parts[1], 18 selects
                // parts[2] and 19 selects parts[3].
                int[] types = {11, 12, 18, 19};
                for (int i = 0; i < types.length; i++) {
                    // Exactly one part stays visible when the type is in the table. For type 18,
                    // only parts[2] is visible. A type not in the table hides all four.
                    v.parts[i].setVisibility(types[i] == type ? VISIBLE : GONE);
                }
                // Fills the visible part; it runs after the visibility change within the same run.
                new ShakeViewUpdater(v).run();
            }
        };
    }

    public static View getResultLayout(CShakeView v) {
        // Looked up on each call rather than cached.
        return v.findViewById(R.id.shake_result);
    }

    public static View getShopLayout(CShakeView v) {
        return v.parts[0];
    }

    public static View getPostLayout(CShakeView v) {
        return v.parts[1];
    }

    public static View getProductLayout(CShakeView v) {
        return v.parts[2];
    }

    public static View getPictureLayout(CShakeView v) {
        return v.parts[3];
    }

    public static ImageView getShopImage(CShakeView v) {
        // Each of the following getters does a fresh findViewById plus a cast, so the ids must
        // exist in R.layout.shake with the matching widget types.
        return (ImageView) v.findViewById(R.id.shake_shop_image);
    }

    public static TextView getShopTitle(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_shop_title);
    }

    public static TextView getShopSubtitle(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_shop_subtitle);
    }

    public static ImageView getPostAvatar(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_post_avatar);
    }

    public static TextView getPostAuthor(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_post_author);
    }

    public static TextView getPostContent(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_post_content);
    }

    public static ImageView getPostImage(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_post_image);
    }

    public static ImageView getProductImage(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_product_image);
    }

    public static TextView getProductTitle(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_title);
    }

    public static ImageView getProductTrendIcon(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_product_trend);
    }

    public static TextView getProductPrice(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_price);
    }

    public static TextView getProductNote(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_note);
    }

    public static ImageView getPictureImage(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_picture_image);
    }
}

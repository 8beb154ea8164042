package cn.zhui.client2951328;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: the shared state of the screens, and the activity in front that dialogs use.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static MyApplication instance;
    /**
     * The last resumed activity; it is not cleared when that activity pauses or is destroyed.
     */
    public static Activity currentContext;
    /** WeChat's open SDK, which the share screen asks whether WeChat is installed. */
    public static IWXAPI wxApi;
    public static int templateId;
    public static int unreadCount;
    public static String userId;
    public static String userName;
    public static String userToken;
    public static boolean isLogin;
    /** The home's navigation items, which the side menu of the screens offers. */
    public static ArrayList navigation = new ArrayList();
    /** False once the map engine refused the app's key. */
    public boolean mapAuthorized = true;
    private boolean busy;
    private final ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static instance is there for anything reached from onCreate.
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        // Registering here tracks the activities and currentContext from the very first one.
        registerActivityLifecycleCallbacks(this);
    }

    /** Closes every open activity of the app. */
    public void exit() {
        // Iterates a copy, since onActivityDestroyed removes entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public static boolean isBusy(MyApplication application) {
        return application.busy;
    }

    public static void setBusy(MyApplication application, boolean busy) {
        application.busy = busy;
    }

    public void onActivityResumed(Activity activity) {
        currentContext = activity;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on create and removed on destroy, so the list holds the activities not yet
        // destroyed.
        activities.add(activity);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}

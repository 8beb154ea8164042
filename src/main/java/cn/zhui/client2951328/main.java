/*
 * onCreate wires the views and listeners and stores the handler, a one-count latch and a
 * preferences helper in static fields. It then starts a StartUpMonitor on its own thread. The home
 * definition is loaded on background threads through the load runnable, and showContent fills the
 * grid, group list, web view and start icon on the UI thread. The latch is counted down only after
 * a successful result for request 1, which releases any thread waiting on it. Static accessors
 * give helper classes the private fields, and since the statics are replaced on each onCreate,
 * they refer to the latest instance.
 */
package cn.zhui.client2951328;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AlertHelper;
import unnamed.DownloadStartListener;
import unnamed.GroupOpenRunnable;
import unnamed.HideIconAnimator;
import unnamed.HomeConfig;
import unnamed.HomeLoadRunnable;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemGroup;
import unnamed.LoadActionRunnable;
import unnamed.PreferencesHelper;
import unnamed.PushServiceStarter;
import unnamed.StartIconLoadTask;
import unnamed.StartUpMonitor;

/**
 * The launcher: gates start-up on the stored login, then shows the home definition.
 */
public class main extends BaseActivity {
    /**
     * Set from the inherited handler in onCreate; null before the first onCreate, so the static
     * helpers below need that first.
     */
    private static Handler mainHandler;
    /**
     * A fresh latch with count one is made on each onCreate; onActivityResult counts it down once.
     */
    private static CountDownLatch latch;
    private static PreferencesHelper spUtil;
    /**
     * The device's ANDROID_ID, read in onCreate.
     */
    public static String tsid;
    public static boolean registered;

    public StartUpMonitor monitor;
    private HomeConfig config;
    private PreferencesHelper preferences;
    private GridView navigationGrid;
    private ListView groupList;
    private WebView webView;
    private ImageView iconView;
    private View progress;
    /**
     * showContent shows the start icon only while this is false; it is set through setIconLoaded.
     */
    private boolean iconLoaded;
    private Runnable hideIconRunnable;
    private Runnable loadContentRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mainHandler = handler;
        latch = new CountDownLatch(1);
        spUtil = new PreferencesHelper(PreferenceManager.getDefaultSharedPreferences(this));
        tsid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        navigationGrid = (GridView) findViewById(R.id.main_grid);
        groupList = (ListView) findViewById(R.id.main_groups);
        webView = (WebView) findViewById(R.id.main_web);
        iconView = (ImageView) findViewById(R.id.main_icon);
        progress = findViewById(R.id.main_progress);
        webView.setDownloadListener(new DownloadStartListener(this));
        navigationGrid.setOnItemClickListener(new ItemClickListener(this));
        groupList.setOnItemClickListener(new ItemClickListener(this));
        hideIconRunnable = new HideIconAnimator(this);
        loadContentRunnable = new HomeLoadRunnable(this);
        monitor = new StartUpMonitor(this);
        // Start-up runs off the UI thread, so onCreate returns before it finishes.
        new Thread(monitor).start();
    }

    /** A notification's action, or RELOAD from the alert screen, comes back to the running home. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in showContent see this intent's ActionItem.
        setIntent(intent);
        // RELOAD is checked first: the spinner is shown and the home is reloaded on a new thread,
        // and any ActionItem is left for showContent.
        if (intent.getBooleanExtra("RELOAD", false)) {
            setContentLoading(this, true);
            new Thread(loadContentRunnable).start();
        } else if (config != null && intent.getSerializableExtra("ActionItem") != null) {
            mainHandler.post(new LoadActionRunnable(this, (ActionItem) intent.getSerializableExtra("ActionItem")));
        }
    }

    /** The log-in or registration that the start-up prompt opened lets start-up go on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK goes on; a cancelled log-in leaves the latch at one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadContent(this);
            latch.countDown();
        }
    }

    /** Shows a loaded home definition; runs on the UI thread. */
    public void showContent(HomeConfig home) {
        config = home;
        MyApplication.templateId = home.templateId;
        MyApplication.unreadCount = home.unreadCount;
        MyApplication.navigation = home.navigation;
        // setContentLoading posts to the handler, so the spinner hides after this method returns,
        // not at once.
        setContentLoading(this, false);
        // Works on a copy, so the extra cell leaves home.navigation and MyApplication.navigation
        // unchanged.
        ArrayList items = new ArrayList(home.navigation);
        if (home.templateId != 26) {
            // The last cell is drawn as the options ("More") cell.
            items.add(new ActionItem());
        }
        navigationGrid.setAdapter(new ItemAdapter(this, this, items));
        groupList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, home.groups));
        // An empty htmlUrl leaves the web view as it was.
        if (home.htmlUrl.length() > 0) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(AlertHelper.buildImageUrl(this, home.htmlUrl, 0, 0));
        }
        // Once iconLoaded is set, later calls, such as one after a RELOAD, skip the start icon.
        if (home.startIcon != null && !iconLoaded) {
            iconView.setVisibility(View.VISIBLE);
            new StartIconLoadTask(this, this, iconView, home.startIcon.actions)
                    .execute(new String[] { AlertHelper.buildImageUrl(this, home.startIcon.imageUrl, 0, 0) });
            // postDelayed takes milliseconds, so showTime is how long the icon stays before the
            // hide runnable runs.
            mainHandler.postDelayed(hideIconRunnable, home.startIcon.showTime);
        }
        if (home.groups.size() == 1) {
            // A home of one group opens that group at once.
            mainHandler.post(new GroupOpenRunnable(this, (ItemGroup) home.groups.get(0)));
        }
        // The extra is removed after posting, so a later showContent, such as one after a RELOAD,
        // does not run the action again.
        if (getIntent().getSerializableExtra("ActionItem") != null) {
            mainHandler.post(new LoadActionRunnable(this, (ActionItem) getIntent().getSerializableExtra("ActionItem")));
            getIntent().removeExtra("ActionItem");
        }
    }

    public static void loadContent(Context context) {
        // Requires a main instance; any other Context fails the cast with ClassCastException.
        new Thread(getLoadContentRunnable((main) context)).start();
    }

    public static void onLoginReady(main activity) {
        new Thread(new PushServiceStarter(activity)).start();
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, matched by its full class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void setContentLoading(final main activity, final boolean loading) {
        // Posting lets background threads call this, because the progress view is only changed on
        // the UI thread; mainHandler must already be set by onCreate.
        mainHandler.post(new Runnable() {
            public void run() {
                activity.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static PreferencesHelper getSpUtil() {
        return spUtil;
    }

    public static HomeConfig getConfig(main activity) {
        return activity.config;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContentRunnable;
    }

    public static void setPreferences(main activity, PreferencesHelper preferences) {
        activity.preferences = preferences;
    }

    public static PreferencesHelper getPreferences(main activity) {
        return activity.preferences;
    }

    public static View getIconView(main activity) {
        return activity.iconView;
    }

    public static Runnable getHideIconRunnable(main activity) {
        return activity.hideIconRunnable;
    }

    public static void setIconLoaded(main activity, boolean loaded) {
        activity.iconLoaded = loaded;
    }

    public static AdapterView getNavigationGrid(main activity) {
        return activity.navigationGrid;
    }

    public static boolean isBadgeEnabled(main activity) {
        // Requires a loaded home, because config stays null until showContent runs.
        return activity.config.showBadge;
    }
}

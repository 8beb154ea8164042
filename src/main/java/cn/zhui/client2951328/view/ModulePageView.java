/*
 * Shows a module page, holding both a web view and a scroll view in one frame. setup stores the
 * item's moduleUrl and actionParam and creates the progress dialog and the renderer. It points the
 * activity's data, reload and touch callbacks at helper objects built around this view, then posts
 * a ModulePageRefreshTask to the main-thread handler. Those helpers reach the loading flag, page
 * data, handler, dialog and retry task through the static accessors. reloadPage shows the dialog
 * and runs retryTask on a new thread, and handleResult ends loading on a failed status. setup must
 * run before reloadPage, updateLoadingState or handleResult, because they use the dialog it
 * creates.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.DownloadConfirmListener;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageLoadAction;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshAction;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageWebViewClient;
import unnamed.PageLayoutTouchHandler;

/**
 * A module page: its HTML in a web view, or its native blocks drawn by a ModulePageLayout in a
 * scroll view. It reloads itself from the page's URL.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ModulePage data;
    private String url;
    private String extraParam;
    /**
     * setup sets this to true and handleResult sets it to false; updateLoadingState only dismisses
     * the dialog while it is false.
     */
    private boolean loading;
    /**
     * Bound to the main looper, so work posted here from the thread that reloadPage starts runs on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    /**
     * One Runnable instance is reused: every reloadPage call starts it again on a fresh Thread.
     */
    private final Runnable retryTask = new ModulePageLoadTask(this);
    private final WebView webView;
    private final ScrollView contentView;
    /**
     * Stays null until setup creates it.
     */
    private ModulePageLayout renderer;

    public ModulePageView(Context context) {
        super(context);
        // Creates the process-wide cookie sync singleton before the web view exists, so later
        // CookieSyncManager.getInstance calls find one.
        CookieSyncManager.createInstance(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new DownloadConfirmListener(this));
        addView(webView);
        contentView = new ScrollView(context);
        // The scroll view is added after the web view, so in this FrameLayout it is drawn on top
        // of the web view.
        addView(contentView);
    }

    /** Shows the page loaded for the item, and reloads it from the item's module URL. */
    public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        url = item.moduleUrl;
        extraParam = item.actionParam;
        data = page;
        progressDialog = LoadingDialog.create(activity);
        renderer = new ModulePageLayout(activity);
        // A ScrollView accepts only one child, so a second setup call on the same view would throw
        // when it adds another renderer.
        contentView.addView(renderer);
        // These three assignments replace whatever callbacks the activity held before, so the
        // activity's later loads, reloads and touches go through this view.
        activity.dataCallback = new ModulePageLoadAction(this);
        activity.reloadCallback = new ModulePageRefreshAction(this);
        activity.touchHandler = new PageLayoutTouchHandler(renderer, activity);
        // Loading stays true until handleResult (or setLoading) clears it, so updateLoadingState
        // leaves the dialog up until then.
        loading = true;
        bindResult(this);
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static ModulePage getData(ModulePageView view) {
        return view.data;
    }

    public static void setData(ModulePageView view, ModulePage data) {
        view.data = data;
    }

    public static BaseActivity getContext(ModulePageView view) {
        return view.activity;
    }

    public static String getUrl(ModulePageView view) {
        return view.url;
    }

    public static String getExtraParam(ModulePageView view) {
        return view.extraParam;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    /** Shows the loaded page on the UI thread. */
    public static void bindResult(ModulePageView view) {
        // Safe to call from any thread, because the task always runs on the main looper.
        view.handler.post(new ModulePageRefreshTask(view));
    }

    public static LoadingDialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static Runnable getRetryTask(ModulePageView view) {
        return view.retryTask;
    }

    public static void reloadPage(ModulePageView view) {
        // The dialog is shown before the thread starts, so it is already visible while retryTask
        // runs.
        view.progressDialog.show();
        new Thread(view.retryTask).start();
    }

    public static View getContentView(ModulePageView view) {
        return view.contentView;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getRenderer(ModulePageView view) {
        return view.renderer;
    }

    /** Takes the progress dialog away once the page is no longer loading. */
    public static void updateLoadingState(ModulePageView view) {
        // For example, during a reload, loading is still true and the dialog stays up; after
        // handleResult has set it to false, this dismisses the dialog.
        if (!view.loading) {
            view.progressDialog.dismiss();
        }
    }

    /** A failed status: the status's actions and, unless it says not to, a retry to choose from. */
    public void handleResult(Context context, ApiStatus status) {
        // Loading is cleared and the dialog dismissed before the choice dialog appears, so the two
        // dialogs never show together.
        loading = false;
        progressDialog.dismiss();
        // The same items array goes to the listener, so it can map the clicked index back to a
        // choice.
        CharSequence[] items = status.choices(context, true);
        new AlertDialog.Builder(context)
                .setTitle(status.message)
                .setItems(items, new ModulePageChoiceListener(this, status, context, items))
                .show();
    }
}

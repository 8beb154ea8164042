/*
 * Lays out, in one scroll view, a WebView for the post and below it a two-tab row and a ListView
 * showing the comments or reposts adapter. Each adapter starts with one load-more TextItem.
 * Opening a tab that holds only that row, or tapping any TextItem row, shows the loading dialog
 * and runs a page load on a new thread. bind points the activity's reload and data callbacks at
 * this view and starts the post load. Later, showContent loads the HTML and shows the current tab
 * on the main thread.
 */
package cn.zhui.client2951328.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PageListResult;
import unnamed.RowAdapter;
import unnamed.TextItem;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailPageLoadCallback;
import unnamed.WeiboDetailPageLoadTask;
import unnamed.WeiboDetailRefreshCallback;

/**
 * A post's detail page: the post's HTML, then two tabs (comments and reposts), each a list that
 * loads page by page through its trailing "load more" row.
 */
public class WeiboDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPageInfo detailResult;
    private PageListResult pageResult;
    /**
     * Set through setLoading and cleared by showStatus on a failed status.
     */
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    /**
     * One Runnable for every reload; each reload wraps it in a new Thread.
     */
    private final Runnable detailLoader = new WeiboDetailLoadTask(this);
    /**
     * 1 for comments, 2 for reposts, following the tab labels.
     */
    private int currentTab = 1;
    /**
     * Each tab has its own page counter, so switching tabs does not reset the other's place.
     */
    private int primaryPage = 1;
    private int secondaryPage = 1;
    /**
     * The adapters outlive tab switches, so loaded rows are kept.
     */
    private final RowAdapter primaryAdapter = new RowAdapter();
    private final RowAdapter secondaryAdapter = new RowAdapter();
    private final WebView webView;
    private final ListView listView;
    private final TextView[] tabs = new TextView[2];

    public WeiboDetailPageView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        webView = new WebView(context);
        content.addView(webView);
        LinearLayout tabRow = new LinearLayout(context);
        content.addView(tabRow);
        for (int i = 0; i < 2; i++) {
            // Each listener captures its own tab number, 1 or 2.
            final int tab = i + 1;
            tabs[i] = new TextView(context);
            tabs[i].setText(i == 0 ? R.string.weibo_comments : R.string.weibo_reposts);
            tabs[i].setPadding(16, 16, 16, 16);
            tabs[i].setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    showTab(tab);
                }
            });
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Only the load-more row starts a load; other rows do nothing here.
                if (parent.getAdapter().getItem(position) instanceof TextItem) {
                    loadPage();
                }
            }
        });
        content.addView(listView);
    }

    public void bind(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        this.activity = activity;
        actionItem = item;
        detailResult = page;
        loadingDialog = LoadingDialog.create(activity);
        // Each list starts with just the load-more row, which showTab reads as an empty tab.
        primaryAdapter.items.add(new TextItem(activity.getString(R.string.load_more)));
        secondaryAdapter.items.add(new TextItem(activity.getString(R.string.load_more)));
        // Both callbacks replace whatever the activity held before.
        activity.reloadCallback = new WeiboDetailRefreshCallback(this);
        activity.dataCallback = new WeiboDetailPageLoadCallback(this);
        // After the dialog exists, since reload shows it.
        reload(this, activity);
    }

    /** Loads the post again. */
    public static void reload(WeiboDetailPageView view, BaseActivity activity) {
        // The dialog is shown directly, not posted, unlike the work in showContent.
        view.loadingDialog.show();
        new Thread(view.detailLoader).start();
    }

    /** Shows the post's HTML (from any thread), then the current tab. */
    public static void showContent(final WeiboDetailPageView view, BaseActivity activity, final String html) {
        view.handler.post(new Runnable() {
            public void run() {
                // Relative links and resources in the HTML resolve against AppConfig's base for
                // "/".
                view.webView.loadDataWithBaseURL(AppConfig.getBaseUrl(view.activity, "/"), html, "text/html", "utf-8", null);
                // Showing the tab after the HTML makes the first open load tab 1's first page.
                view.showTab(view.currentTab);
            }
        });
    }

    /** Shows a tab's list, and loads its first page if it has none yet. */
    void showTab(int tab) {
        currentTab = tab;
        RowAdapter adapter = tab == 1 ? primaryAdapter : secondaryAdapter;
        // tab - 1 and 2 - tab index the two labels: tab 1 highlights index 0 and greys index 1,
        // tab 2 the reverse.
        tabs[tab - 1].setTextColor(0xffff6600);
        tabs[2 - tab].setTextColor(0xff666666);
        listView.setAdapter(adapter);
        // Recomputed on every switch, as the two lists hold different numbers of rows.
        setListViewHeightBasedOnChildren(listView);
        // Exactly one item that is a TextItem means the tab has no page yet.
        if (adapter.items.size() == 1 && adapter.items.get(0) instanceof TextItem) {
            loadPage();
        }
    }

    void loadPage() {
        // Each call shows the dialog and starts a new task; the loading flag is not checked here.
        loadingDialog.show();
        new Thread(new WeiboDetailPageLoadTask(this)).start();
    }

    /** Shows a failed status, and ends the loading so that a reload can start. */
    public void showStatus(BaseActivity activity, ApiStatus status) {
        // Flag cleared and dialog dismissed before the error is shown.
        loading = false;
        loadingDialog.dismiss();
        ActionItemLauncher.showError(activity, status.message, status);
    }

    /** Gives the list, which sits in the scroll view, the height of all its rows. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        int height = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // measure(0, 0) passes UNSPECIFIED in both directions, so each row reports its natural
            // height.
            row.measure(0, 0);
            // A divider is added per row: three 60-pixel rows with 2-pixel dividers give 3 × 62 =
            // 186.
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        // Needs layout params, which the list has once added to the content, and an adapter, which
        // showTab sets before calling this.
        list.getLayoutParams().height = height;
        list.requestLayout();
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) { return view.activity; }
    public static boolean isLoading(WeiboDetailPageView view) { return view.loading; }
    public static void setLoading(WeiboDetailPageView view, boolean loading) { view.loading = loading; }
    public static ActionItem getActionItem(WeiboDetailPageView view) { return view.actionItem; }
    public static HtmlPageInfo getDetailResult(WeiboDetailPageView view) { return view.detailResult; }
    public static void setDetailResult(WeiboDetailPageView view, HtmlPageInfo result) { view.detailResult = result; }
    public static Handler getHandler(WeiboDetailPageView view) { return view.handler; }
    public static Dialog getLoadingDialog(WeiboDetailPageView view) { return view.loadingDialog; }
    public static Runnable getDetailLoader(WeiboDetailPageView view) { return view.detailLoader; }
    /**
     * getListRequest appends this: an action param "ID=5" on tab 2 gives "ID=5&Tab=2".
     */
    public static int getCurrentTab(WeiboDetailPageView view) { return view.currentTab; }

    /** The request of the current tab's list. */
    public static String getListRequest(WeiboDetailPageView view) { return view.actionItem.actionParam + "&Tab=" + view.currentTab; }
    public static int getPrimaryPage(WeiboDetailPageView view) { return view.primaryPage; }
    public static void setPrimaryPage(WeiboDetailPageView view, int page) { view.primaryPage = page; }
    public static int getSecondaryPage(WeiboDetailPageView view) { return view.secondaryPage; }
    public static void setSecondaryPage(WeiboDetailPageView view, int page) { view.secondaryPage = page; }
    public static PageListResult getPageResult(WeiboDetailPageView view) { return view.pageResult; }
    public static void setPageResult(WeiboDetailPageView view, PageListResult result) { view.pageResult = result; }
    public static RowAdapter getPrimaryAdapter(WeiboDetailPageView view) { return view.primaryAdapter; }
    public static RowAdapter getSecondaryAdapter(WeiboDetailPageView view) { return view.secondaryAdapter; }
    public static ListView getListView(WeiboDetailPageView view) { return view.listView; }
}

/*
 * Holds a paged grid below a row of tabs that stays hidden until a page brings tabs. The
 * constructor wires scroll, selection and touch listeners, installs the activity's refresh and
 * reload callbacks, shows a progress dialog and starts fetchRunnable on a new thread. Other
 * classes drive the page index, the loading and clear flags, the page data and the item lists
 * through static accessors taking the view. showLoadedData posts a new data loader to the handler.
 * newTabAdapter and newDataLoader are the two points CListGridImgTxtView overrides to change the
 * cells.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.CategoryTextAdapter;
import unnamed.DataLoadRunnable;
import unnamed.FetchRunnable;
import unnamed.GridRefreshCallback;
import unnamed.GridReloadCallback;
import unnamed.ItemChoiceListener;
import unnamed.ItemHighlightListener;
import unnamed.ListPageData;
import unnamed.LoadingDialog;
import unnamed.LoadMoreScrollListener;
import unnamed.NoopTouchListener;

/**
 * The paged image grid: text tabs over a grid of picture cells or drill-down cells. Pages load on
 * a worker thread; scrolling to the end loads the next one.
 */
public class CListGridView extends LinearLayout {
    /**
     * Package-private so the subclass can build its adapters with it.
     */
    final BaseActivity activity;
    private final ActionItem actionItem;
    /**
     * Three by default and two for CListGridImgTxtView; it sets the grid's column count and the
     * cell size in getItemSize.
     */
    private final int columns;
    private ListPageData pageData;
    /**
     * Set true by reload so the next loaded page replaces the old items.
     */
    private boolean clearOnLoad;
    private final ArrayList imageItems = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    /**
     * Replaced in initTabs and read by both tab adapter factories, including the subclass's.
     */
    ArrayList tabs = new ArrayList();
    private int selectedIndex;
    private int pageIndex = 1;
    /**
     * -1 means no scroll position has been recorded; reload sets it back to -1.
     */
    private int lastFirstVisible = -1;
    private boolean loading;
    private boolean fetchPending;
    private final Dialog progressDialog;
    private final Handler handler = new Handler();
    private final Runnable fetchRunnable = new FetchRunnable(this);
    final GridView tabGrid;
    final GridView grid;

    public CListGridView(BaseActivity activity, ActionItem item) {
        this(activity, item, 3);
    }

    /**
     * Package-private so only this package, the subclass included, can choose the column count.
     */
    CListGridView(BaseActivity activity, ActionItem item, int columns) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        this.columns = columns;
        setOrientation(VERTICAL);
        tabGrid = new GridView(activity);
        // Hidden until initTabs receives a non-empty list.
        tabGrid.setVisibility(GONE);
        addView(tabGrid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        grid = new GridView(activity);
        grid.setNumColumns(columns);
        grid.setOnScrollListener(new LoadMoreScrollListener(this));
        grid.setOnItemSelectedListener(new ItemHighlightListener(this));
        grid.setOnTouchListener(new NoopTouchListener(this));
        addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These replace any callbacks another view set on the activity, which holds one of each.
        activity.dataCallback = new GridRefreshCallback(this);
        activity.reloadCallback = new GridReloadCallback(this);
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        new Thread(fetchRunnable).start();
    }

    /** Shows the page's tabs; none hides the tab row. */
    public void initTabs(ArrayList tabs) {
        this.tabs = tabs;
        // Uses one column per tab, for example 4 tabs give 4 columns. With no tabs it still uses 1
        // column instead of 0, and the row is hidden anyway.
        tabGrid.setNumColumns(Math.max(1, tabs.size()));
        tabGrid.setVisibility(tabs.isEmpty() ? GONE : VISIBLE);
        tabGrid.setAdapter(newTabAdapter());
    }

    android.widget.ListAdapter newTabAdapter() {
        return new CategoryTextAdapter(this, tabs);
    }

    /** The runnable that shows a loaded page on the UI thread. */
    Runnable newDataLoader() {
        // A new runnable each time, so a call to showLoadedData never reuses one from an earlier
        // page.
        return new DataLoadRunnable(this);
    }

    /** A failed page: its actions and a retry, as a choice. */
    public void showStatus(Activity activity, ApiStatus status) {
        // Clears loading and closes the dialog first, so the retry in the choice list can start a
        // new fetch.
        loading = false;
        progressDialog.dismiss();
        // The same choices array goes to the listener, so it can map the tapped position back to
        // its entry.
        CharSequence[] choices = status.choices(activity, true);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new ItemChoiceListener(this, status, activity, choices)).show();
    }

    public static BaseActivity getActivity(CListGridView gv) {
        return gv.activity;
    }

    public static ListPageData getPageData(CListGridView gv) {
        return gv.pageData;
    }

    public static void setPageData(CListGridView gv, ListPageData data) {
        gv.pageData = data;
    }

    /** Starts again at page 1. */
    public static void reload(CListGridView gv) {
        // Resets the page, the scroll marker and the clear flag together, so the grid starts over
        // from the top of page 1.
        gv.pageIndex = 1;
        gv.lastFirstVisible = -1;
        gv.clearOnLoad = true;
        gv.progressDialog.show();
        new Thread(gv.fetchRunnable).start();
    }

    public static boolean isClearOnLoad(CListGridView gv) {
        return gv.clearOnLoad;
    }

    public static void setClearOnLoad(CListGridView gv, boolean clear) {
        gv.clearOnLoad = clear;
    }

    public static ArrayList getImageItems(CListGridView gv) {
        return gv.imageItems;
    }

    public static ArrayList getGridItems(CListGridView gv) {
        return gv.gridItems;
    }

    public static void updateTabs(CListGridView gv, ArrayList tabs) {
        gv.initTabs(tabs);
    }

    public static int getPageIndex(CListGridView gv) {
        return gv.pageIndex;
    }

    public static void setPageIndex(CListGridView gv, int page) {
        gv.pageIndex = page;
    }

    public static int getPageCount(CListGridView gv) {
        // Counts as one page until any data has arrived.
        return gv.pageData == null ? 1 : gv.pageData.paging.pageCount;
    }

    public static void nextPage(CListGridView gv) {
        gv.pageIndex++;
    }

    public static GridView getGridView(CListGridView gv) {
        return gv.grid;
    }

    public static boolean isLoading(CListGridView gv) {
        return gv.loading;
    }

    public static void setLoading(CListGridView gv, boolean loading) {
        gv.loading = loading;
    }

    public static Dialog getProgressDialog(CListGridView gv) {
        return gv.progressDialog;
    }

    public static ActionItem getActionItem(CListGridView gv) {
        return gv.actionItem;
    }

    public static String getFetchParam(CListGridView gv) {
        return "";
    }

    public static void setFetchPending(CListGridView gv, boolean pending) {
        gv.fetchPending = pending;
    }

    public static void showLoadedData(CListGridView gv) {
        // Calls newDataLoader on each post, so the subclass's loader is used whenever it overrides
        // it.
        gv.handler.post(gv.newDataLoader());
    }

    public static Handler getHandler(CListGridView gv) {
        return gv.handler;
    }

    public static Runnable getFetchRunnable(CListGridView gv) {
        return gv.fetchRunnable;
    }

    public static int getItemSize(CListGridView gv) {
        // Uses integer division, so the remainder is dropped: 1000 px over 3 columns gives 333,
        // and 720 over 2 gives 360.
        return gv.activity.screenWidth / gv.columns;
    }

    public static int getLastFirstVisible(CListGridView gv) {
        return gv.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView gv, int first) {
        gv.lastFirstVisible = first;
    }

    public static int getSelectedIndex(CListGridView gv) {
        return gv.selectedIndex;
    }

    /** Makes a tab the selected one; the list then loads with its parameter. */
    public static void setSelectedAction(CListGridView gv, ActionItem tab) {
        // indexOf gives -1 when the tab is not in the list. The shared action item's parameter is
        // overwritten, so anything reading getActionItem afterwards gets the tab's parameter.
        gv.selectedIndex = gv.tabs.indexOf(tab);
        gv.actionItem.actionParam = tab.actionParam;
    }
}

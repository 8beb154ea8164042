/*
 * Holds a tabbed list: a tab grid, hidden until a page brings tabs, above a ListView with a
 * "loading" footer. bind stores the activity and item, then shows a given first page or starts a
 * reload. loadTask fetches currentPage on a worker thread for the selected tab, or for the bound
 * item when no tab is selected. It posts either show or an error back through the handler. show
 * replaces or extends the rows, updates the page count and tabs, then hands the page to the
 * activity. Scroll events go to ListScrollListener, which reaches the paging state through static
 * accessors.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.ItemListAdapter;
import unnamed.ListPageData;
import unnamed.ListRowAdapter;
import unnamed.ListScrollListener;

/**
 * The tabbed list: a row of tabs over the list's rows, each with a button for each of its actions.
 * Scrolling to the bottom loads the next page under a footer.
 */
public final class CListView extends LinearLayout implements AbsListView.OnScrollListener {
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    /**
     * Null until setSelectedItem runs; after that, loads use the tab instead of the bound item.
     */
    private ActionItem selected;
    private int selectedIndex;
    private ArrayList tabs = new ArrayList();
    /**
     * Collects the rows of every loaded page; show clears it first while refreshing is true.
     */
    private final ArrayList items = new ArrayList();
    private int currentPage = 1;
    private int pageCount = 1;
    private boolean loading;
    /**
     * True from the start, so the first page replaces the rows and gets a fresh adapter.
     */
    private boolean refreshing = true;
    private int lastFirstVisible = -1;
    private final GridView tabRow;
    private final ListView list;
    private final TextView footer;
    private final ListScrollListener scrollListener = new ListScrollListener(this);

    /** Loads the current page, then shows it on the UI thread. */
    private final Runnable loadTask = new Runnable() {
        public void run() {
            // Set on the worker thread. It goes back to false only in show or in the posted error
            // handler.
            loading = true;
            try {
                final ListPageData page = AlertHelper.fetchList(activity, selected != null ? selected : item, "", currentPage, 0, "");
                handler.post(new Runnable() {
                    public void run() {
                        show(page);
                    }
                });
            } catch (final Exception e) {
                // The error path is posted as well, so the footer and dialog change on the
                // handler's thread. String.valueOf turns a null message into the text "null".
                handler.post(new Runnable() {
                    public void run() {
                        loading = false;
                        footer.setVisibility(GONE);
                        ActionItemLauncher.showError(activity, String.valueOf(e.getMessage()), null);
                    }
                });
            }
        }
    };

    public CListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabRow = new GridView(context);
        tabRow.setVisibility(GONE);
        addView(tabRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        list = new ListView(context);
        footer = new TextView(context);
        footer.setText(R.string.loading);
        footer.setVisibility(GONE);
        // The footer is added before any adapter, which makes ListView wrap the adapter in a
        // HeaderViewListAdapter. That is why show unwraps it.
        list.addFooterView(footer);
        list.setOnScrollListener(this);
        addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows the list's first page, or loads it when there is none yet. */
    public void bind(BaseActivity activity, ActionItem item, ListPageData page) {
        this.activity = activity;
        this.item = item;
        if (page != null) {
            show(page);
        } else {
            // With no page given, page 1 is fetched in the background and shown later through
            // show.
            reload(this, activity);
        }
    }

    void show(ListPageData page) {
        loading = false;
        // Loading ends and the footer hides for every result, whether it succeeded or failed.
        footer.setVisibility(GONE);
        if (!page.status.success) {
            ActionItemLauncher.showError(activity, page.status.message, page.status);
            return;
        }
        // Only setRefreshing clears this flag; while it is true, each page replaces the rows
        // instead of adding to them.
        if (refreshing) {
            items.clear();
        }
        items.addAll(page.imageItems);
        pageCount = page.paging.pageCount;
        tabs = page.tabs;
        // Uses one column per tab; with none it keeps 1 column instead of 0 and hides the row.
        tabRow.setNumColumns(Math.max(1, tabs.size()));
        tabRow.setVisibility(tabs.isEmpty() ? GONE : VISIBLE);
        tabRow.setAdapter(new ItemListAdapter(this, activity, tabs));
        // A new row adapter is made when refreshing or when none exists yet. Otherwise the wrapped
        // adapter is notified, so the scroll position survives while rows are added.
        if (refreshing || list.getAdapter() == null) {
            list.setAdapter(new ListRowAdapter(this, activity, getListStyle(this), items));
        } else {
            ((BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
        activity.applyPageData(page);
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Only the position numbers are passed on; deciding when to load the next page is left to
        // ListScrollListener.
        scrollListener.onScroll(first, visible, total);
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public static void setSelectedItem(CListView lv, ActionItem tab) {
        lv.selected = tab;
        // The index is -1 when the tab is not in the current tab list.
        lv.selectedIndex = lv.tabs.indexOf(tab);
    }

    public static int getSelectedIndex(CListView lv) {
        return lv.selectedIndex;
    }

    /** Starts again at page 1 of the selected tab. */
    public static void reload(CListView lv, BaseActivity activity) {
        // Resets the page, the refreshing flag and the scroll marker before starting the thread,
        // so the new load sees them.
        lv.currentPage = 1;
        lv.refreshing = true;
        lv.lastFirstVisible = -1;
        new Thread(lv.loadTask).start();
    }

    public static ArrayList getItems(CListView lv) {
        return lv.items;
    }

    public static ListView getListView(CListView lv) {
        return lv.list;
    }

    public static int getListStyle(CListView lv) {
        return 0;
    }

    public static int getLastFirstVisible(CListView lv) {
        return lv.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListView lv, int first) {
        lv.lastFirstVisible = first;
    }

    public static int getCurrentPage(CListView lv) {
        return lv.currentPage;
    }

    public static int getPageCount(CListView lv) {
        return lv.pageCount;
    }

    public static boolean isLoading(CListView lv) {
        return lv.loading;
    }

    public static void setRefreshing(CListView lv, boolean refreshing) {
        lv.refreshing = refreshing;
    }

    public static void nextPage(CListView lv) {
        lv.currentPage++;
    }

    public static View getFooterView(CListView lv) {
        return lv.footer;
    }

    public static Runnable getLoadTask(CListView lv) {
        return lv.loadTask;
    }
}

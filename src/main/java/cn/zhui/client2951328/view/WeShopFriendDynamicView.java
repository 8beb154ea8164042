/*
 * Shows a paged feed of friends' dynamics in a list with a clickable refresh header and a footer
 * row. refresh starts the first-page load, or, with no login, posts the finish step without
 * loading. When the scroll reaches the end of the list, loadMore advances pageIndex and starts the
 * next-page load. The loading flag keeps loads from overlapping, and footer.allLoaded stops
 * further paging. The runnables fill the shared dynamics list and adapter and set the page values
 * through the static accessors. finishLoading clears loading and resets the header and footer
 * texts.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951328.R;
import unnamed.ActionItemLauncher;
import unnamed.AppConfig;
import unnamed.DynamicFinishLoadingRunnable;
import unnamed.DynamicItem;
import unnamed.DynamicLoadMoreRunnable;
import unnamed.DynamicLoadRunnable;
import unnamed.RowAdapter;

/**
 * The feed of friends' dynamics: the refresh row reloads the first page, and reaching the end of
 * the list loads the next page, until the footer says all is loaded.
 */
public class WeShopFriendDynamicView extends LinearLayout {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Row positions in the list match indices in this list; the click handler relies on that.
     */
    private final ArrayList dynamics = new ArrayList();
    private final RowAdapter dynamicAdapter = new RowAdapter();
    private final TextView header;
    private final Footer footer;
    /**
     * Paging on scroll stays off while this is 0, and loadMore increments it before its thread
     * starts.
     */
    private int pageIndex;
    private int pageTotal;
    /**
     * True from the start of a load until finishLoading; while true, refresh returns at once and
     * scrolling does not trigger loadMore.
     */
    private boolean loading;

    /** The list's last row; it tells whether more pages can load. */
    public static final class Footer extends TextView {
        /**
         * Once true, reaching the end of the list no longer loads, and finishLoading shows the
         * all_loaded text.
         */
        public boolean allLoaded;

        Footer(Context context) {
            super(context);
        }
    }

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setPadding(16, 16, 16, 16);
        header.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                refresh();
            }
        });
        addView(header);
        ListView list = new ListView(context);
        footer = new Footer(context);
        footer.setPadding(16, 16, 16, 16);
        // The footer is added with no data and as not selectable, so it cannot be clicked. It
        // comes after all data rows, so their positions still index into dynamics.
        list.addFooterView(footer, null, false);
        list.setAdapter(dynamicAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // The position is used directly as an index into dynamics; the footer takes no
                // clicks, so it never reaches here.
                DynamicItem item = (DynamicItem) dynamics.get(position);
                // Rows without a target do nothing when clicked.
                if (item.detail.target != null) {
                    ActionItemLauncher.launch(getContext(), item.detail.target, null);
                }
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // For example, with first 5, visible 10 and total 15, the last row is on screen,
                // so the next page loads. This only happens if pageIndex is above 0, no load is
                // running and not all pages are loaded.
                if (first + visible >= total && pageIndex > 0 && !loading && !footer.allLoaded) {
                    loadMore();
                }
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first load starts as soon as the view is constructed.
        refresh();
    }

    /** Reloads the first page; without a login there is nothing to load. */
    void refresh() {
        // Ignores a tap on the header while any load, including a next-page load, is still
        // running.
        if (loading) {
            return;
        }
        loading = true;
        header.setText(R.string.loading);
        // With an empty login string nothing is fetched; the finish step is posted so the header
        // and footer texts still reset.
        if (AppConfig.loginStr.length() == 0) {
            uiHandler.post(new DynamicFinishLoadingRunnable(this));
        } else {
            new Thread(new DynamicLoadRunnable(this)).start();
        }
    }

    /** Loads the page after the last one shown. */
    void loadMore() {
        loading = true;
        // The page number is advanced here, before the thread starts, so the runnable reads the
        // page it should fetch.
        pageIndex++;
        footer.setText(R.string.loading);
        new Thread(new DynamicLoadMoreRunnable(this)).start();
    }

    public static void finishLoading(WeShopFriendDynamicView view) {
        // This sets view text, so it must run on the UI thread, for example by posting it through
        // uiHandler.
        view.loading = false;
        view.header.setText(R.string.refresh);
        view.footer.setText(view.footer.allLoaded ? R.string.all_loaded : R.string.load_more);
    }

    public static Context getActivity(WeShopFriendDynamicView view) { return view.getContext(); }
    public static int getPageIndex(WeShopFriendDynamicView view) { return view.pageIndex; }
    public static void setPageIndex(WeShopFriendDynamicView view, int index) { view.pageIndex = index; }
    public static int getPageTotal(WeShopFriendDynamicView view) { return view.pageTotal; }
    public static void setPageTotal(WeShopFriendDynamicView view, int total) { view.pageTotal = total; }
    public static Footer getFooter(WeShopFriendDynamicView view) { return view.footer; }
    public static Handler getUiHandler(WeShopFriendDynamicView view) { return view.uiHandler; }
    public static ArrayList getDynamics(WeShopFriendDynamicView view) { return view.dynamics; }
    public static void addDynamics(WeShopFriendDynamicView view, List items) { view.dynamics.addAll(items); }
    public static RowAdapter getDynamicAdapter(WeShopFriendDynamicView view) { return view.dynamicAdapter; }
}

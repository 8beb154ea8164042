/*
 * Holds a gallery view: a title, an empty-list text that starts hidden, and a Gallery filling the
 * rest. The constructor installs refresh and update callbacks on the activity, shows a progress
 * dialog and runs loadTask on a new thread. Paging state lives in fields that other classes read
 * and change through static accessors taking the view: page number, loading, refreshing and
 * initial-load flags, the latest page data and the image and video lists. onDataLoaded posts the
 * page to the UI through handler. reload returns to page 1 and runs the same task again.
 */
package cn.zhui.client2951328.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.ApiStatus;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryPagingSelectionListener;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryUpdateCallback;
import unnamed.ListPageData;
import unnamed.LoadingDialog;

/**
 * The gallery: a title over a row of pictures (or video cells) swiped one by one. Swiping to the
 * last loaded picture loads the next page; a tap opens the picture's action.
 */
public final class CListGalleryView extends LinearLayout {
    /**
     * Bound to the looper of the thread that builds the view, so runnables posted from load
     * threads run on that thread.
     */
    public final Handler handler = new Handler();
    private final BaseActivity activity;
    private final String moduleUrl;
    private final ArrayList imageItems = new ArrayList();
    private final ArrayList videoItems = new ArrayList();
    private ListPageData data;
    /**
     * Starts at 1, rises by one in nextPage and goes back to 1 in reload.
     */
    private int currentPage = 1;
    private boolean loading;
    /**
     * True from the start because the first load is a fresh start; reload sets it true again.
     */
    private boolean refreshing = true;
    private boolean initialLoad = true;
    private final Dialog progressDialog;
    /**
     * One runnable instance serves every load; each load gets a new Thread that runs it.
     */
    private final Runnable loadTask = new GalleryLoadTask(this);
    private final TextView title;
    private final TextView emptyView;
    private final Gallery gallery;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        moduleUrl = item.actionParam;
        setOrientation(VERTICAL);
        title = new TextView(activity);
        addView(title);
        emptyView = new TextView(activity);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        gallery = new Gallery(activity);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        addView(gallery, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The activity holds a single callback of each kind, so building this view replaces any
        // callbacks another view installed.
        activity.dataCallback = new GalleryRefreshCallback(this);
        activity.reloadCallback = new GalleryUpdateCallback(this);
        progressDialog = LoadingDialog.create(activity);
        // Shown before the thread starts, so the dialog covers the whole first load.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /**
     * The text goes into the title while the fixed empty message takes the second line and the
     * gallery hides; setTitle undoes this.
     */
    public void showEmptyView(String text) {
        title.setText(text);
        emptyView.setText(R.string.list_empty);
        emptyView.setVisibility(VISIBLE);
        gallery.setVisibility(GONE);
    }

    /** A failed page: its message; the loading ends so a later swipe or reload can ask again. */
    public void showStatus(Activity activity, ApiStatus status) {
        // Cleared before the error appears, so a later swipe or reload is not blocked by a stale
        // flag.
        loading = false;
        ActionItemLauncher.showError(activity, status.message, status);
    }

    public static ArrayList getImageItems(CListGalleryView g) {
        return g.imageItems;
    }

    public static ArrayList getVideoItems(CListGalleryView g) {
        return g.videoItems;
    }

    public static BaseActivity getActivity(CListGalleryView g) {
        return g.activity;
    }

    public static boolean isLoading(CListGalleryView g) {
        return g.loading;
    }

    public static void setLoading(CListGalleryView g, boolean loading) {
        g.loading = loading;
    }

    public static ListPageData getData(CListGalleryView g) {
        return g.data;
    }

    public static void setData(CListGalleryView g, ListPageData data) {
        g.data = data;
    }

    public static String getModuleUrl(CListGalleryView g) {
        return g.moduleUrl;
    }

    public static String getExtraParam(CListGalleryView g) {
        return "";
    }

    public static int getCurrentPage(CListGalleryView g) {
        return g.currentPage;
    }

    public static void nextPage(CListGalleryView g) {
        g.currentPage++;
    }

    public static int getPageCount(CListGalleryView g) {
        // Counts as one page until any data has arrived.
        return g.data == null ? 1 : g.data.paging.pageCount;
    }

    public static void setInitialLoad(CListGalleryView g, boolean initial) {
        g.initialLoad = initial;
    }

    public static Dialog getProgressDialog(CListGalleryView g) {
        return g.progressDialog;
    }

    /** Shows a loaded page on the UI thread; the first one also starts the paging by selection. */
    public static void onDataLoaded(final CListGalleryView g) {
        // g.data is read when the runnable runs, not when it is posted, so the new listener holds
        // the page stored by then and replaces the earlier one.
        g.handler.post(new Runnable() {
            public void run() {
                g.gallery.setOnItemSelectedListener(new GalleryPagingSelectionListener(g, g.data));
            }
        });
        // Posted after the listener on the same handler, so the refresh runs only once the new
        // listener is in place.
        g.handler.post(new GalleryRefreshTask(g));
    }

    public static boolean isRefreshing(CListGalleryView g) {
        return g.refreshing;
    }

    public static void setRefreshing(CListGalleryView g, boolean refreshing) {
        g.refreshing = refreshing;
    }

    public static Gallery getGallery(CListGalleryView g) {
        return g.gallery;
    }

    public static void setTitle(CListGalleryView g, String text) {
        g.title.setText(text);
        // Reverses showEmptyView: the empty text hides and the gallery shows again.
        g.emptyView.setVisibility(GONE);
        g.gallery.setVisibility(VISIBLE);
    }

    public static Runnable getLoadTask(CListGalleryView g) {
        return g.loadTask;
    }

    /** Starts again at page 1. */
    public static void reload(CListGalleryView g) {
        // Only the page number and the refreshing flag are reset here; the item lists and data are
        // left for the load to deal with.
        g.currentPage = 1;
        g.refreshing = true;
        g.progressDialog.show();
        new Thread(g.loadTask).start();
    }
}

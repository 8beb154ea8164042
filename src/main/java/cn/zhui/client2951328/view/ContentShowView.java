/*
 * Shows a content page as HTML in a WebView. Page text collects in webcontent and is wrapped by
 * getHtml. LoadContentRunnable runs on new threads for the next page, history moves and retries,
 * each time after showing the progress dialog. Two stacks hold the history: historyback's top is
 * the current entry, and historyforward holds entries left by goBack. init must run before any
 * button is used, since it sets the page info, preferences, dialog and host callbacks. The helper
 * classes reach the state through the public fields.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.ContentInfoCallback;
import unnamed.ContentMenuHelper;
import unnamed.ContentShowActionDialogListener;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowReloadCallback;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.HistoryEntry;
import unnamed.HtmlPageInfo;
import unnamed.LoadContentRunnable;
import unnamed.LoadContentSuccessRunnable;
import unnamed.LoadingDialog;
import unnamed.OpenWebUrlMenuListener;
import unnamed.ShowDialogRunnable;
import unnamed.TextSizeMenuListener;

/**
 * A content page: its HTML in a web view, loaded page by page, with the history of the links
 * followed, a toolbar (back, forward, next page), floating buttons and the options menu.
 */
public class ContentShowView extends RelativeLayout {
    /**
     * The host activity, set by init. goBack closes it at the first history entry.
     */
    public BaseActivity context;
    public ActionItem actionItem;
    /**
     * Page info; the next-page button reads its currentPage.
     */
    public HtmlPageInfo contentshowInfo;
    public boolean loading;
    /**
     * Read from the "htmlshow" preferences in init. It chooses the colours in getHtml.
     */
    public boolean NightMode;
    public boolean IsOrgURL;
    /**
     * Screen width minus 40 px, set in init.
     */
    public int screenwidth;
    /**
     * The page to request next. The next button sets it to one past the shown page.
     */
    public int CurrentPage = 1;
    /**
     * Body text that getHtml wraps. It is not cleared here, so the loader decides whether to
     * replace or append.
     */
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences preferences;
    /**
     * The source id to load. show changes it for history entries that are not original URLs.
     */
    public String url = "";
    public String NavID = "";
    public String Refresh = "0";
    public String OrgURL = "";
    public String webUrl;
    public float x1;
    public float x2;
    public LoadingDialog progressDialog;
    public final Handler mHandler = new Handler();
    /**
     * Raw stacks of HistoryEntry. historyback's top is the page on screen.
     */
    public final Stack historyback = new Stack();
    public final Stack historyforward = new Stack();
    /**
     * One runnable shared by all loads. Each load starts a new thread with it.
     */
    public final LoadContentRunnable loadContent = new LoadContentRunnable(this);
    /**
     * Stays null until assigned elsewhere. reloadMenu needs it set.
     */
    public Menu mMenu;
    public AlertDialog dialog;
    public WebView webView;
    public View toolbar;
    public View menu;
    public View goback;
    public View next;
    public ImageView forward;

    public ContentShowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.content_show, this);
        webView = (WebView) findViewById(R.id.content_web);
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_goback);
        next = findViewById(R.id.content_next);
        forward = (ImageView) findViewById(R.id.content_forward);
        OnClickListener back = new OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        };
        goback.setOnClickListener(back);
        // Both the floating back button and the toolbar's back button go through goBack.
        findViewById(R.id.content_back).setOnClickListener(back);
        forward.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                goForward();
            }
        });
        menu.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opening the toolbar hides the floating buttons.
                toolbar.setVisibility(VISIBLE);
                menu.setVisibility(GONE);
                goback.setVisibility(GONE);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // For example, if the shown page is 2, page 3 is loaded. contentshowInfo must be
                // set, so this needs init first.
                CurrentPage = contentshowInfo.currentPage + 1;
                progressDialog.show();
                new Thread(loadContent).start();
            }
        });
    }

    /** Shows the first page, fetched by OpenPageTask, and registers the view with its activity. */
    public void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
        context = activity;
        actionItem = item;
        contentshowInfo = info;
        url = item.sourceId;
        // For example, a 720 px screen gives 680.
        screenwidth = activity.screenWidth - 40;
        // Private preference file shared with the text-size and night-mode settings.
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = preferences.getBoolean("NightMode", false);
        progressDialog = LoadingDialog.create(activity);
        webView.setDownloadListener(new ContentShowDownloadListener(this));
        webView.setOnTouchListener(new ContentShowTouchListener(this, item));
        // Needs preferences, so it must come after the line that loads them.
        applyTextSize();
        activity.dataCallback = new ContentInfoCallback(this);
        activity.reloadCallback = new ContentShowReloadCallback(this);
        activity.menuHelper = new ContentMenuHelper(this);
        // The start page is the first history entry, so goBack at this point closes the screen.
        historyback.push(new HistoryEntry(url, true, false));
        new LoadContentSuccessRunnable(loadContent).run();
    }

    /** The page's HTML, in the night colours when night mode is on. */
    public String getHtml() {
        // The body text sits inside one body tag with inline colours: black on white by default,
        // light grey on black in night mode.
        return "<html><body style=\"" + (NightMode ? "background:#000;color:#ccc" : "background:#fff;color:#000")
                + "\">" + webcontent + "</body></html>";
    }

    /**
     * Offers a failed load's actions and, unless the status forbids it, a retry. Called on the
     * loading thread, so the dialog is posted.
     */
    public void GetActionDialog(BaseActivity activity, ApiStatus status) {
        // Cleared so that a retry from the dialog can start a new load.
        loading = false;
        CharSequence[] items = status.choices(activity, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new ContentShowActionDialogListener(this, status, activity, items));
        // Only the show is posted; the builder was made on this thread.
        mHandler.post(new ShowDialogRunnable(this, builder));
    }

    /** Fills the options menu: the text size, and "open in browser" when the page has an original URL. */
    public void reloadMenu(boolean hasOrgUrl) {
        // Cleared first so that repeated calls do not duplicate the items.
        mMenu.clear();
        mMenu.add(R.string.textsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (hasOrgUrl) {
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenWebUrlMenuListener(this));
        }
    }

    public void applyTextSize() {
        // If unset, the default is small. Small maps to a zoom of 100, medium to 120, and any
        // other stored value to 140.
        int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 100
                : size == android.R.style.TextAppearance_Medium ? 120 : 140);
    }

    /** Goes back to the page before in the history, or closes the screen at the first one. */
    public void goBack() {
        // With one entry left, the page on screen is the first, so back leaves the screen instead.
        if (historyback.size() < 2) {
            context.finish();
            return;
        }
        // For example, with back [A, B, C], C moves to the forward stack and B is shown.
        historyforward.push(historyback.pop());
        show((HistoryEntry) historyback.peek());
    }

    /** Goes forward to the page that goBack left, if there is one. */
    public void goForward() {
        // Empty after any path that pushes to historyback without clearing historyforward; it is
        // never cleared here.
        if (!historyforward.isEmpty()) {
            historyback.push(historyforward.pop());
            show((HistoryEntry) historyback.peek());
        }
    }

    private void show(HistoryEntry entry) {
        // Reset on each history move, whichever branch runs.
        IsOrgURL = false;
        if (entry.orgUrl) {
            // Original URLs open straight in the WebView, with no loader thread and no progress
            // dialog.
            webView.loadUrl(entry.url);
        } else {
            url = entry.url;
            // url and NavID are set before the thread starts, because the loader reads these
            // fields.
            NavID = entry.navId;
            progressDialog.show();
            new Thread(loadContent).start();
        }
    }
}

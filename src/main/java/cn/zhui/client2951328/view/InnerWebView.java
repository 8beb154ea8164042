package cn.zhui.client2951328.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDownloadListener;
import unnamed.WebViewTouchListener;

/**
 * The embedded browser: a backend page in a web view with its own back history, a floating back
 * button, and a floating button that can be dragged and, tapped, shows the toolbar (always shown
 * for display mode 1).
 */
public class InnerWebView extends RelativeLayout implements View.OnClickListener, ActivityResultListener {
    public final BaseActivity context;
    public final Handler mHandler = new Handler();
    /**
     * Holds HistoryEntry items. The top is the page on screen.
     */
    public final Stack historyback = new Stack();
    public ValueCallback mUploadMessage;
    public String OrgTitle = "";
    public int webviewtool_y;
    public int screenHeight;
    public boolean canscroll;
    public boolean change;
    public final View goback;
    public final View menu;
    public final View toolbar;
    public final WebView webView;

    public InnerWebView(BaseActivity context, ActionItem item, String url) {
        super(context);
        this.context = context;
        inflate(context, R.layout.inner_web, this);
        webView = (WebView) findViewById(R.id.inner_web_view);
        goback = findViewById(R.id.inner_web_goback);
        menu = findViewById(R.id.inner_web_menu);
        toolbar = findViewById(R.id.inner_web_toolbar);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The client syncs the cookies after each page.
        CookieSyncManager.createInstance(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerWebChromeClient(this, null));
        webView.setDownloadListener(new InnerWebViewDownloadListener(this));
        menu.setOnTouchListener(new WebViewTouchListener(this, item));
        goback.setOnClickListener(this);
        findViewById(R.id.inner_web_back).setOnClickListener(this);
        findViewById(R.id.inner_web_hide).setOnClickListener(this);
        // In display mode 1 the toolbar is fixed, so the hide button and both floating buttons are
        // removed.
        if (item.displayMode == 1) {
            toolbar.setVisibility(VISIBLE);
            findViewById(R.id.inner_web_hide).setVisibility(GONE);
            goback.setVisibility(GONE);
            menu.setVisibility(GONE);
        }
        // Registered so the file chooser's result reaches onActivityResult.
        context.addListener(this);
        // Loaded last, so the first page already goes through the clients and listeners set above.
        webView.loadUrl(url);
    }

    /** Hide puts the floating buttons back; back opens the page before, or leaves the first one. */
    public void onClick(View v) {
        if (v.getId() == R.id.inner_web_hide) {
            toolbar.setVisibility(GONE);
            goback.setVisibility(VISIBLE);
            menu.setVisibility(VISIBLE);
        } else if (historyback.size() > 1) {
            historyback.pop();
            // Loading it records it again.
            webView.loadUrl(((HistoryEntry) historyback.pop()).url);
        } else {
            context.finish();
        }
    }

    /** The file chooser's answer (request 1) goes to the page that asked. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && mUploadMessage != null) {
            // A cancel or an empty result still answers with null, so the page is not left
            // waiting.
            mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            // Cleared so one request is answered only once.
            mUploadMessage = null;
        }
    }
}

/*
 * Routes the events of an InnerWebView's WebView back into that InnerWebView. Errors and finished
 * pages are posted as runnables to its mHandler, and visited URLs are pushed onto its historyback
 * stack. Link clicks go through AlertHelper.parseUrl, which decides whether the WebView loads the
 * URL itself or the app acts on it. Pages with certificate errors are cancelled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2951328.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
    
    /**
     * The owning view. Its mHandler, historyback, OrgTitle and context are read or written by the
     * callbacks below.
     */
    final InnerWebView webView;
    
    public InnerWebViewClient(InnerWebView v) {
        webView = v;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#onReceivedError(android.webkit.WebView,
     * int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, final int errorCode, final String description, final String failingUrl) {
        // Only the description reaches the posted runnable; errorCode and failingUrl are not
        // passed on. Posting runs the work on the handler's thread rather than inside this
        // callback.
        webView.mHandler.post(new WebErrorRunnable(this, description));
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#onReceivedSslError(android.webkit.WebView,
     * android.webkit.SslErrorHandler, android.net.http.SslError)
     */
    @TargetApi(8)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // Do not load pages with certificate errors
    }
    
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#doUpdateVisitedHistory(android.webkit
     * .WebView, java.lang.String, boolean)
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is skipped only when it both contains "Jump.aspx?" and starts with the base URL,
        // so jump links on the app's own server stay out of the history. A jump URL on another
        // host is still pushed.
        if(url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))){
            webView.historyback.push(new HistoryEntry(url, false, true));
        }
    }
    
    /*
     * (non-Javadoc)
     * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
     * java.lang.String)
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Turns network image loading back on once the page is done. The title is saved for the
        // view, and null becomes "" so later readers need no null check.
        view.getSettings().setBlockNetworkImage(false);
        webView.OrgTitle = view.getTitle();
        if (webView.OrgTitle == null)
            webView.OrgTitle = "";
        webView.mHandler.post(new PageFinishedRunnable(this));
        // Page cookies are flushed to storage before the default handling runs.
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit
     * .WebView, java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        boolean handled = true;
        
        // parseUrl runs for every URL, including redirect links that take the branch below.
        UrlParseResult result = AlertHelper.parseUrl(webView.context, url);
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            // Open the link in the Taobao app when it is installed
            Uri uri = Uri.parse(url);
            Intent tao = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> infos = webView.context.getPackageManager().queryIntentActivities(tao, 0);
            // When no activity for the view intent belongs to the package compared below, nothing
            // is started.
            for (ResolveInfo info : infos) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    tao.setPackage(info.activityInfo.packageName);
                    webView.context.startActivity(tao);
                    break;
                }
            }
            // False is returned whether or not an app was launched, so the WebView also loads the
            // redirect URL itself.
            return false;
        } else {
            // A URL that parseUrl reports as original is left for the WebView to load.
            if (result.isOrgUrl) {
                super.shouldOverrideUrlLoading(view, url);
                handled = false;
            } else {
                if(result.type == UrlActionType.ACTIONGROUP){
                    // result.param must be a decimal integer, or parseInt throws
                    // NumberFormatException. For example, param "12" becomes "actionitems:12",
                    // which is passed back through parseUrl.
                    int ag = Integer.parseInt(result.param);
                    AlertHelper.parseUrl(webView.context, "actionitems:" + ag);
                }
            }
        }
        
        // True tells the WebView not to load the URL, because the app has acted on it.
        return handled;
    }
    
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2951328.view.ModulePageView;

/**
 * Sends mailto, geo and tel links to other apps and passes every other URL through
 * AlertHelper.parseUrl.
 */
public final class ModulePageWebViewClient extends WebViewClient {
    
    private ModulePageView pageView;

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AlertHelper.log("ZhuiDebug", "onPageStarted:" + url);
    }
    
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel(); // Do not load pages with certificate errors
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {
        AlertHelper.log("ZhuiDebug", "onPageFinished");
        // After a page finishes, images are allowed again and the WebView is shown. Clearing the
        // loading flag lets the next load task proceed, because that task skips its work while the
        // flag is set.
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(pageView, false);
        CookieSyncManager.getInstance().sync();
    }
    
    public ModulePageWebViewClient(ModulePageView view) {
        super();
        pageView = view;
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        // These schemes open in whichever app handles ACTION_VIEW; where no app does, the tap
        // opens nothing. True is returned, so the WebView never tries to load them.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                ModulePageView.getContext(pageView).startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else {
            UrlParseResult result = AlertHelper.parseUrl(ModulePageView.getContext(pageView), url);
            // An original URL is left for the WebView to load, and false is returned.
            if (result.isOrgUrl) {
                super.shouldOverrideUrlLoading(view, url);
                handled = false;
            } else {
                // ACTIONGROUP values must be numeric. For example, "5" is dispatched again as
                // "actionitems:5".
                if (result.type == UrlActionType.ACTIONGROUP) {
                    int ag = Integer.parseInt(result.param);
                    AlertHelper.parseUrl(ModulePageView.getContext(pageView), "actionitems:" + ag);
                }
            }
        }
        
        return handled;
    }
}

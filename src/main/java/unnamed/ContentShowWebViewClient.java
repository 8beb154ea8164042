/*
 * Steers navigation in the content web view. Certificate errors cancel the load, load errors are
 * posted to the view's handler, visited URLs feed its back history, and finished pages update the
 * forward button. Clicked links are sorted by AlertHelper.parseUrl into a content refetch, a
 * numbered page action or ordinary loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
	final ContentShowView view;
	private HtmlPageInfo info;

	public ContentShowWebViewClient(ContentShowView csview,
			HtmlPageInfo maininfo) {
		view = csview;
		this.info = maininfo;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		this.view.mHandler.post(new PageErrorRunnable(this, description));
	}

	@Override
	public final void onPageStarted(WebView webView, String url,
			Bitmap favicon) {
		AlertHelper.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webView,
			String url, boolean isReload) {
		if (!isReload) {
			this.view.historyforward.clear();
			// Only IsOrgURL pages are pushed, and among them a URL is skipped only if it contains
			// Jump.aspx? and also starts with the configured base URL.
			if ((this.view.IsOrgURL)
					&& (url.indexOf("Jump.aspx?") < 0
							|| !url.startsWith(AppConfig.getBaseUrl(
									webView.getContext(), "")))) {
				HistoryEntry entry = new HistoryEntry(url, false, true);

				this.view.historyback.push(entry);
			}
		}
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		AlertHelper.log("ZhuiDebug", "onPageFinished");

		// Re-enables network images, which LoadDataRunnable blocks before loading the HTML.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		if ((this.view.historyforward.size() <= 1)
				&& (!this.view.webView.canGoForward()))
			this.view.forward.setImageResource(2130837606);
		else {
			this.view.forward.setImageResource(R.drawable.toforward);
		}
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
		UrlParseResult urlinfo = AlertHelper.parseUrl(this.view.context,
				targetUrl);
		this.view.IsOrgURL = urlinfo.isOrgUrl;
		// Non-empty url and NavID values replace the view's current ones before loadContent
		// refetches the content off the UI thread.
		if (urlinfo.reloadContent) {
			if (!urlinfo.url.equals("")) {
				this.view.url = urlinfo.url;
			}
			if (!urlinfo.navId.equals("")) {
				this.view.NavID = urlinfo.navId;
			}
			new Thread(this.view.loadContent).start();
			this.view.mHandler.post(new UrlLoadStartedRunnable(this));
		} else if (urlinfo.type == UrlActionType.ACTION) {
			// param is an index into the page's action items, and an index at or past the end is
			// ignored.
			if (this.info.actionItems.size() > Integer.parseInt(urlinfo.param)) {
				ActionItem item = (ActionItem) this.info.actionItems
						.get(Integer.parseInt(urlinfo.param));
				ActionItemLauncher.launch(this.view.context, item, null);
			}
		} else {
			// This is the only path where the web view loads the URL itself; every other path
			// returns true.
			if (urlinfo.isOrgUrl) {
				super.shouldOverrideUrlLoading(view, targetUrl);
				return false;
			}
			if (urlinfo.type == UrlActionType.ACTIONGROUP) {
				int groupid = Integer.parseInt(urlinfo.param);
				AlertHelper.parseUrl(this.view.context, "actionitems:" + groupid);
				return true;
			}
		}
		return true;
	}
}

package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.InnerWebView;

/**
 * Asks before a download of the embedded browser opens in another app. The web view argument is
 * not kept.
 */
public final class InnerWebViewDownloadListener implements DownloadListener {
	public InnerWebViewDownloadListener(InnerWebView webView) {
	};

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Downloads are never started directly; the user confirms first, and the URL goes to the
		// confirm listener.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.logo_zhui160)
				.setTitle(R.string.md_alerttitle)
				.setMessage(R.string.md_openurlextweb)
				.setPositiveButton(R.string.confirm,new InnerWebViewDownloadConfirmListener(this,url))
				.setNegativeButton(R.string.cancel, new InnerWebViewDownloadCancelListener(this))
				.show();
	}
}

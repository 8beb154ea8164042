/*
 * Intercepts downloads started in the content web view and asks in a dialog whether to open the
 * URL outside the app. The confirm button's listener receives the URL, and the cancel button's
 * listener receives only this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {
	private ContentShowView view;

	public ContentShowDownloadListener(ContentShowView csview) {
		this.view = csview;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog is built on MyApplication.currentContext, while its message text is read from
		// the view's context.
		new AlertDialog.Builder(MyApplication.currentContext)
				.setIcon(R.drawable.logo_zhui160)
				.setTitle(R.string.md_alerttitle)
				.setMessage(view.context.getString(R.string.md_openurlextweb))
				.setPositiveButton(R.string.confirm, new ContentShowDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new ContentShowDownloadCancelListener(this))
				.show();
	}
}

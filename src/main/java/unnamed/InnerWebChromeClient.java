/*
 * Extends the app's chrome client for the embedded browser so that page file inputs open a system
 * chooser and JavaScript alerts appear as native dialogs. Each openFileChooser stores the page's
 * callback in the web view's mUploadMessage, then starts the chooser from the web view's context
 * with request code 1.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.MyWebChromeClient;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;
	
	public InnerWebChromeClient(InnerWebView webView,
			WebChromeClient chromeClient) {
		super(chromeClient);
		this.webView = webView;
	}
	
	@TargetApi(7)
	@Override
	public  void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		// The two- and three-argument versions always replace any pending callback and offer
		// images only.
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i,
				webView.context.getString(R.string.image_chooser)), 1);
	}
	
	@TargetApi(7)
	@Override
	public  void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		webView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		webView.context.startActivityForResult(Intent.createChooser(i,
				webView.context.getString(R.string.image_chooser)), 1);
	}
	
	
	
	@Override
	public  void openFileChooser(ValueCallback uploadMsg) {
		// The one-argument version offers any file type, but only when no callback is pending;
		// otherwise the new callback is dropped and no chooser opens.
		if(webView.mUploadMessage==null){	
			webView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			webView.context.startActivityForResult(Intent.createChooser(i, webView.context
					.getString(R.string.webviewactivity_filechoose)),
					1);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentContext)
				.setTitle(R.string.md_alerttitle).setMessage(message)
				.setNegativeButton(2131165225, new JsAlertButtonListener(this));

		b.setCancelable(true);
		b.create();
		b.show();
		// The JsResult is cancelled straight away, so the page carries on without waiting for the
		// dialog to close.
		result.cancel();
		return true;
	}
}

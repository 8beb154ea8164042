package cn.zhui.client2951328;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of the app's web views. It declares the page's file-chooser calls, which the
 * subclasses answer, and hands the chooser of newer WebViews to them; progress goes to the
 * delegate, if any.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient delegate;

    public MyWebChromeClient(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    /**
     * These do nothing here; a subclass overrides them to pick a file and answer the callback.
     */
    public void openFileChooser(ValueCallback uploadMsg) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Bridges the single-Uri callback to the array form; a null answer (nothing chosen) is
        // passed on as null.
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            }
        }, "", "");
        // True means this client owns the callback, which must be answered once, with null on
        // cancel.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (delegate != null) {
            delegate.onProgressChanged(view, progress);
        }
    }
}

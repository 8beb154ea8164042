/*
 * Web client for the image viewer that shows a long toast when a page fails to load and otherwise
 * keeps the default behavior.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient
{

    public ImageViewerWebClient(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        // The toast text is a resource string, then a colon, then the error description WebView
        // supplies.
        Toast.makeText(activity, (new StringBuilder()).append(activity.getString(2131165263)).append(": ").append(s).toString(), Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }

    private ImageViewerActivity activity;
}

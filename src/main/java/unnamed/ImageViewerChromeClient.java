/*
 * Passes web page load progress to the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{

    public ImageViewerChromeClient(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final void onProgressChanged(WebView webview, int i)
    {
        // WebView reports 0 to 100 while Activity.setProgress expects 0 to 10000, so 45 becomes
        // 4500.
        activity.setProgress(i * 100);
    }

    private ImageViewerActivity activity;
}

package unnamed;

import cn.zhui.client2951328.HtmlModeActivity;

/**
 * Hands the HTML mode's listeners their activity.
 */
public final class HtmlModeHolder {
    final HtmlModeActivity activity;

    public HtmlModeHolder(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** Sets the listeners on the floating buttons and the page. */
    public void attach() {
        // Each listener gets this holder and reaches the activity through it.
        HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlTouchListener(this));
        HtmlModeActivity.getCollapseButton(activity).setOnTouchListener(new HtmlSlideTouchListener(this));
        // The page listener returns false, so the WebView still handles its own touches.
        activity.webView.setOnTouchListener(new HtmlWebViewTouchListener(this));
        activity.webView.setWebChromeClient(new HtmlChromeClient(this, null));
    }
}

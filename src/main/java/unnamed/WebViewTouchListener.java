/*
 * Lets the user drag the touched toolbar view and the web view's back button vertically, and
 * treats a tap without a drag as a request to show the toolbar again. The state shared across
 * events lives in the InnerWebView: the last raw y, whether dragging is allowed, and whether a
 * drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem info;

	public WebViewTouchListener(InnerWebView webView, ActionItem info) {
		this.webView = webView;
		this.info = info;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			webView.webviewtool_y = (int) event.getRawY();
			webView.canscroll = true;
			webView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// change stays false when no move passed the threshold, so a plain tap restores the
			// toolbar unless display mode is 1.
			if (webView.change == false && info.displayMode != 1) {
				webView.goback.setVisibility(View.GONE);
				webView.menu.setVisibility(View.GONE);
				webView.toolbar.setVisibility(View.VISIBLE);
			}
			webView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int moveY = (int) event.getRawY() - webView.webviewtool_y;
			int gobackleft = webView.goback.getLeft();
			int gobackright = webView.goback.getRight();
			int toolbarleft = v.getLeft();
			int toolbarright = v.getRight();

			int top = v.getTop();
			int bottom = v.getBottom();
			top += moveY;
			bottom += moveY;
			// drag the touched view and the back button together, kept inside the screen
			if (webView.canscroll
					&& (Math.abs(top - v.getTop()) > 5 || Math
							.abs(bottom - v.getBottom()) > 5)) {
				// Small moves of 5 px or less keep the old reference y, so they add up until one
				// passes the threshold. With a height of 120, a drag above the top ends at top 0
				// and bottom 120.
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				if (bottom > webView.screenHeight) {
					bottom = webView.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(toolbarleft, top, toolbarright, bottom);
				webView.goback.layout(gobackleft, top, gobackright, bottom);
				webView.webviewtool_y = (int) event.getRawY();
				webView.change = true;
			}
			break;
		}
		return false;
	}
}

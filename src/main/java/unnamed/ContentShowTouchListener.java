/*
 * Watches touches on the content web view and records the down and move x positions in the view.
 * During a move it decides whether the context's touch layer may take over the gesture. It returns
 * false, so the web view still handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem info;

	public ContentShowTouchListener(ContentShowView csview, ActionItem info) {
		this.view = csview;
		this.info = info;
	}

	@Override
	public final boolean onTouch(View webView, MotionEvent event) {
		// Display mode 1 keeps the toolbar, and any other mode swaps it for the menu and back
		// button on each touch event.
		if (info.displayMode != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.x1 = event.getX();
			if (!webView.hasFocus()) {
				webView.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!webView.hasFocus()) {
				webView.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// The touch layer is enabled only when the page sits at its left edge and the finger
			// moves right, for example x1 100 and x2 140 give -40.
			if (webView.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.touchLayer.setTouchable(true);
			} else {
				view.context.touchLayer.setTouchable(false);
			}
			break;
		}
		return false;
	}
}

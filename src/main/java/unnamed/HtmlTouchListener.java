/*
 * Handles touches on the draggable button of the HTML screen. A drag moves the button and the
 * collapse button together, kept between 0 and the max bottom. A tap steps the web view back in
 * its history, or asks whether to exit when there is no history left. The last-Y, moved and
 * touching flags are kept in HtmlModeActivity and shared with HtmlSlideTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		boolean r = false;
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.activity, (int) e.getRawY());
			HtmlModeActivity.setTouching(this.owner.activity, true);
			HtmlModeActivity.setMoved(this.owner.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// A tap is an UP with no accepted move since DOWN.
			if (!HtmlModeActivity.isMoved(this.owner.activity)) {
				// At the first page there is nothing to go back to, so a dialog appears instead.
				// Its positive button ends the app through ExitDialogClickListener.
				if (this.owner.activity.webView.canGoBack()) {
					this.owner.activity.webView.goBack();
					r = true;
				} else {
					new AlertDialog.Builder(this.owner.activity)
							.setIcon(2130837662)
							.setTitle(2131165224)
							.setMessage(2131165375)
							.setPositiveButton(2131165221,
									new ExitDialogClickListener(this))
							.setNegativeButton(2131165222,
									new ExitDialogCancelListener(this)).show();
				}
			} else {
				HtmlModeActivity.setTouching(this.owner.activity, false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Same threshold as the sliding listener: the finger must travel more than 5 pixels
			// since the last accepted move. For example, last Y 200 and raw Y 194 give -6, which
			// moves the button up 6 pixels.
			int incr = ((int) e.getRawY()) - HtmlModeActivity.getLastTouchY(this.owner.activity);
			int bt_left = v.getLeft();
			// Despite their names, wv_left and wv_right hold the collapse button's edges, while
			// the bt_ values belong to the touched view.
			int wv_left = HtmlModeActivity.getCollapseButton(this.owner.activity).getLeft();
			int bt_top = v.getTop() + incr;
			int bt_right = v.getRight();
			int wv_right = HtmlModeActivity.getCollapseButton(this.owner.activity).getRight();
			int bt_bottom = v.getBottom() + incr;
			if (HtmlModeActivity.isTouching(this.owner.activity)) {
				if (Math.abs(bt_top - v.getTop()) > 5
						|| Math.abs(bt_bottom - v.getBottom()) > 5) {
					// Top clamp keeps the height: a top of -12 with height 80 becomes 0 to 80.
					if (bt_top < 0) {
						bt_top = 0;
						bt_bottom = bt_top + v.getHeight();
					}
					// Bottom clamp: max 500, height 80 and bottom 520 become 420 to 500. It runs
					// after the top clamp, so it wins when both apply.
					if (bt_bottom > HtmlModeActivity.getMaxBottom(this.owner.activity)) {
						bt_bottom = HtmlModeActivity.getMaxBottom(this.owner.activity);
						bt_top = bt_bottom - v.getHeight();
					}
					v.layout(bt_left, bt_top, bt_right, bt_bottom);
					HtmlModeActivity.getCollapseButton(this.owner.activity).layout(wv_left, bt_top,
							wv_right, bt_bottom);
					HtmlModeActivity.setLastTouchY(this.owner.activity, (int) e.getRawY());
					HtmlModeActivity.setMoved(this.owner.activity, true);
				}
			}
			break;
		}
		// r is true only after goBack, which consumes the tap. Every other case returns false, and
		// the view handles the event as usual.
		return r;
	}

	HtmlTouchListener(HtmlModeHolder holder) {
		super();

		this.owner = holder;
	}

	final HtmlModeHolder owner;
}

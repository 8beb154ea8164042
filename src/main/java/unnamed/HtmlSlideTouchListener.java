/*
 * Lets the user drag a view up and down and tells a tap apart from a drag. The last raw Y, the
 * moved flag and the touching flag are kept in HtmlModeActivity and are also used by
 * HtmlTouchListener. DOWN records the start. MOVE shifts the touched view and the back button
 * together, kept between 0 and the activity's max bottom. UP after no drag shows the expand button
 * and hides the back and collapse buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.HtmlModeActivity;

final class HtmlSlideTouchListener implements View.OnTouchListener {
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is in screen coordinates, so the value does not change when the view itself
			// moves under the finger.
			HtmlModeActivity.setLastTouchY(this.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.owner.activity, false);
			HtmlModeActivity.setTouching(this.owner.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isMoved(this.owner.activity)) {
				if (HtmlModeActivity.getExpandButton(this.owner.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getExpandButton(this.owner.activity)
							.setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(this.owner.activity)
							.setVisibility(View.GONE);
					HtmlModeActivity.getCollapseButton(this.owner.activity).setVisibility(
							View.GONE);
				}
			}
			HtmlModeActivity.setTouching(this.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// incr is the finger's travel since the last accepted move. lastTouchY only changes
			// when the view actually moves, so small motions add up. With last Y 100, raw Y 103
			// gives 3 and nothing moves, while raw Y 107 gives 7 and the view moves 7 pixels.
			int incr = ((int) event.getRawY())
					- HtmlModeActivity.getLastTouchY(this.owner.activity);
			// The back button keeps its own left and right edges but takes the dragged view's new
			// top and bottom, so the two stay level.
			int bt_left = HtmlModeActivity.getBackButton(this.owner.activity)
					.getLeft();
			int wv_left = v.getLeft();
			int bt_top = v.getTop() + incr;
			int bt_right = HtmlModeActivity.getBackButton(this.owner.activity)
					.getRight();
			int wv_right = v.getRight();
			int wv_bottom = v.getBottom() + incr;
			if (HtmlModeActivity.isTouching(this.owner.activity)) {
				if (Math.abs(bt_top - v.getTop()) > 5
						|| Math.abs(wv_bottom - v.getBottom()) > 5) {
					// Clamped at the top with the height kept: a top of -12 with height 80 becomes
					// 0 to 80.
					if (bt_top < 0) {
						bt_top = 0;
						wv_bottom = bt_top + v.getHeight();
					}
					// Clamped at the max bottom: max 500, height 80 and bottom 520 become 420 to
					// 500. This check comes after the top clamp, so a view taller than the max
					// bottom ends up with its bottom at the max and a negative top.
					if (wv_bottom > HtmlModeActivity.getMaxBottom(this.owner.activity)) {
						wv_bottom = HtmlModeActivity.getMaxBottom(this.owner.activity);
						bt_top = wv_bottom - v.getHeight();
					}
					v.layout(wv_left, bt_top, wv_right, wv_bottom);
					HtmlModeActivity.getBackButton(this.owner.activity).layout(
							bt_left, bt_top, bt_right, wv_bottom);
					HtmlModeActivity.setLastTouchY(this.owner.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.activity, true);
				}
			}
			break;
		}
		// Returning false leaves the event to the view's own touch handling, such as its click
		// listener.
		return false;
	}

	private HtmlModeHolder owner;

	HtmlSlideTouchListener(HtmlModeHolder holder) {
		this.owner = holder;
	}
}

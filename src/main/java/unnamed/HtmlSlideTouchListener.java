package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.HtmlModeActivity;

final class HtmlSlideTouchListener implements View.OnTouchListener {
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.owner.outer.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.owner.outer.activity, false);
			HtmlModeActivity.setTouching(this.owner.outer.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isMoved(this.owner.outer.activity)) {
				if (HtmlModeActivity.getExpandButton(this.owner.outer.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getExpandButton(this.owner.outer.activity)
							.setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(this.owner.outer.activity)
							.setVisibility(View.GONE);
					HtmlModeActivity.getCollapseButton(this.owner.outer.activity).setVisibility(
							View.GONE);
				}
			}
			HtmlModeActivity.setTouching(this.owner.outer.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int incr = ((int) event.getRawY())
					- HtmlModeActivity.getLastTouchY(this.owner.outer.activity);
			int bt_left = HtmlModeActivity.getBackButton(this.owner.outer.activity)
					.getLeft();
			int wv_left = v.getLeft();
			int bt_top = v.getTop() + incr;
			int bt_right = HtmlModeActivity.getBackButton(this.owner.outer.activity)
					.getRight();
			int wv_right = v.getRight();
			int wv_bottom = v.getBottom() + incr;
			if (HtmlModeActivity.isTouching(this.owner.outer.activity)) {
				if (Math.abs(bt_top - v.getTop()) > 5
						|| Math.abs(wv_bottom - v.getBottom()) > 5) {
					if (bt_top < 0) {
						bt_top = 0;
						wv_bottom = bt_top + v.getHeight();
					}
					if (wv_bottom > HtmlModeActivity.getMaxBottom(this.owner.outer.activity)) {
						wv_bottom = HtmlModeActivity.getMaxBottom(this.owner.outer.activity);
						bt_top = wv_bottom - v.getHeight();
					}
					v.layout(wv_left, bt_top, wv_right, wv_bottom);
					HtmlModeActivity.getBackButton(this.owner.outer.activity).layout(
							bt_left, bt_top, bt_right, wv_bottom);
					HtmlModeActivity.setLastTouchY(this.owner.outer.activity, (int) event.getRawY());
					HtmlModeActivity.setMoved(this.owner.outer.activity, true);
				}
			}
			break;
		}
		return false;
	}

	private HtmlModeHolder owner;

	HtmlSlideTouchListener(HtmlModeHolder holder) {
		this.owner = holder;
	}
}

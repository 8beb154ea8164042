/*
 * Touch listener that reports each touch to the map view's controller and returns false, so the
 * event still reaches the map.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;

	public MapTouchListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		view.controller.onMapTouch();
		return false;
	}
}

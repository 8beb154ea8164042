/*
 * Click handler for the locate button that posts a locate toggle task to the map view's handler
 * instead of toggling inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View view) {
		CListMapView.getHandler(this.mapView).post(
				new BaiduMapLocateToggleTask(this));
	}
}

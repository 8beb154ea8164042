/*
 * Forwards a pause to the map view returned by CListMapView's static getMapView.
 */
package unnamed;

import cn.zhui.client2951328.view.CListMapView;

public class MapViewLifecycle {
	public MapViewLifecycle(CListMapView paramCListMapView) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}

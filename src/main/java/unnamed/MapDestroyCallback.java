/*
 * Destroy callback that stops the map's location client, if one exists, and then destroys the
 * static map view.
 */
package unnamed;

import cn.zhui.client2951328.view.CListMapView;

public final class MapDestroyCallback implements DestroyListener {
	private CListMapView mapView;
	
	public MapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}

/*
 * Location listener that copies each fix into the map view's location data, pushes that data to
 * the location overlay, refreshes the map and animates to the fix. A null location is ignored, and
 * POI results do nothing.
 */
package unnamed;

import cn.zhui.client2951328.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public MapLocationListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location
					.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location
					.getLongitude();
			CListMapView.getLocationData(mapView).accuracy = location
					.getRadius();
			CListMapView.getLocationData(mapView).direction = location
					.getDerect();
			CListMapView.getLocationOverlay(mapView).setData(
					CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// The animation carries message 1 from the map view's handler. Coordinates are scaled
			// by 1e6, so 31.2 becomes 31200000.
			CListMapView.getController(mapView).animateTo(
					new GeoPoint(
							(int) (CListMapView.getLocationData(mapView).latitude * 1E6),
							(int) (CListMapView.getLocationData(mapView).longitude * 1E6)),
					CListMapView.getHandler(mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}

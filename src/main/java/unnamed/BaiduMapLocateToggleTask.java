/*
 * Flips the map view's locating flag and brings the location client, compass and locate button
 * into line with the new state. LocateClickListener posts it to the map view's handler, so it runs
 * on that handler's thread.
 */
package unnamed;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListMapView;

final class BaiduMapLocateToggleTask implements Runnable {
	private LocateClickListener owner;

	BaiduMapLocateToggleTask(LocateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The flag is inverted first, so every check below reads the new state.
		CListMapView.setLocating(owner.mapView,
				!CListMapView.isLocating(owner.mapView));
		if (CListMapView.isLocating(owner.mapView)) {
			// The client is started only when it is not already running, and then a fresh fix is
			// requested.
			if (!CListMapView.getLocationClient(owner.mapView)
					.isStarted()) {
				CListMapView.getLocationClient(owner.mapView).start();
			}
			CListMapView.configureLocation(owner.mapView);
			CListMapView.getLocationClient(owner.mapView)
					.requestLocation();
			CListMapView.getLocationOverlay(owner.mapView)
					.enableCompass();
			CListMapView.getLocateButton(owner.mapView)
					.setBackgroundResource(
							R.drawable.bt_map_signal_selected);
		} else {
			if (CListMapView.getLocationClient(owner.mapView)
					.isStarted()) {
				CListMapView.getLocationClient(owner.mapView)
						.stop();
			}
			CListMapView.getLocationOverlay(owner.mapView)
					.disableCompass();
			CListMapView.getLocateButton(owner.mapView)
					.setBackgroundResource(
							R.drawable.bt_map_signal_default);
		}
	}
}

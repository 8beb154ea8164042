/*
 * Toggles my-location mode on the Google map view. Turning it off disables the location layer and
 * compass and resets the locate button. Turning it on enables them, then either opens the system
 * location settings when location is disabled or moves the camera to the client's last fix at zoom
 * 14.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListGMapView;

final class GoogleMapLocateToggleTask implements Runnable {
	private GMapHost host;

	GoogleMapLocateToggleTask(GMapHost host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// The locating flag is read before it is changed, and each branch sets it at its end.
		if (CListGMapView.isLocating(host.mapView)) {
			CListGMapView.getMap(host.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(host.mapView).setBackgroundResource(
					R.drawable.bt_map_signal_default);
			CListGMapView.getMap(host.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setLocating(host.mapView, false);
		} else {
			CListGMapView.getMap(host.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(host.mapView).setBackgroundResource(
					R.drawable.bt_map_signal_selected);
			CListGMapView.getMap(host.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(host.mapView, true);
			// When location is off, the user is sent to the system location settings screen and
			// the camera is not moved.
			if (!CListGMapView.isLocationEnabled(host.mapView)) {
				Intent gpsIntent = new Intent(
						"android.settings.LOCATION_SOURCE_SETTINGS");
				host.mapView.startActivity(gpsIntent);
			} else {
				// The last location is read only from a connected client that has a fix; if any
				// check fails the camera stays where it is.
				if (CListGMapView.getLocationClient(host.mapView) != null
						&& CListGMapView.getLocationClient(host.mapView).isConnected()
						&& CListGMapView.getLocationClient(host.mapView).getLastLocation() != null) {
					CListGMapView.getMap(host.mapView).animateCamera(
							com.google.android.gms.maps.CameraUpdateFactory
									.newLatLngZoom(
											new com.google.android.gms.maps.model.LatLng(
													CListGMapView
															.getLocationClient(host.mapView)
															.getLastLocation()
															.getLatitude(),
													CListGMapView
															.getLocationClient(host.mapView)
															.getLastLocation()
															.getLongitude()),
											14));
				}
			}
		}
	}
}

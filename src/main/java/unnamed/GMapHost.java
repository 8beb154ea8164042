package unnamed;

import cn.zhui.client2951328.view.CListGMapView;

/**
 * The Google map screen's controller: the locate button toggles my location, a touch on the map
 * closes the marker's info window.
 */
public final class GMapHost {
    public final CListGMapView mapView;

    public GMapHost(CListGMapView mapView) {
        this.mapView = mapView;
    }

    public void onButtonClick() {
        // Posted to the map's handler, not run inside the click.
        mapView.handler.post(new GoogleMapLocateToggleTask(this));
    }

    public void onMapTouch() {
        // Hides every marker's window rather than finding the open one.
        for (com.google.android.gms.maps.model.Marker marker : CListGMapView.getMap(mapView).getMarkers()) {
            marker.hideInfoWindow();
        }
    }
}

/*
 * Save-state callback that passes the bundle to the static map view's onSaveInstanceState; the
 * constructor argument is not used.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2951328.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateListener {
	public MapSaveStateCallback(CListMapView mapView) {
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}

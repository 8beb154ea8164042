/*
 * Resume callback that resumes the static map view; the constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client2951328.view.CListMapView;

public final class MapResumeCallback implements DataCallback {
	public MapResumeCallback(CListMapView mapView) {
	}
	
	@Override
	public final void onResume() {
		CListMapView.getMapView().onResume();
	}
}

/*
 * Sets up the map for a loaded page. It centres the map on the first image item's coordinates at
 * zoom 14, enables clicks and zoom controls, builds the marker overlay from all image items, and
 * adds a hidden popup view for marker titles.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView mapView;
	
	public MapSetupTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void run() {
		// This needs at least one image item with numeric coordinates. An empty list or an empty
		// coordinate string throws here.
		GeoPoint point = new GeoPoint(
				(int) (Double.parseDouble(
						((ImageItem) CListMapView.getData(mapView).imageItems.get(0)).info.mapItem.latitude) * 1E6),
				(int) (Double
						.parseDouble(((ImageItem) CListMapView.getData(mapView).imageItems.get(0)).info.mapItem.longitude) * 1E6));
		CListMapView.getController(mapView).setZoom(14);
		CListMapView.getController(mapView).setCenter(point);
		CListMapView.getController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable drawable = mapView.getResources().getDrawable(
				R.drawable.icon_marka);
		// Bounds are set to the drawable's intrinsic size before it is used as the marker image.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new MapItemOverlay(mapView, drawable,
				CListMapView.getData(mapView).imageItems, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		// The overlay constructor fills the overlay item list, so the items are added only after
		// construction.
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(mapView)
				.getLayoutInflater().inflate(2130903105, null));
		CListMapView.getMapView().addView(
				CListMapView.getPopupView(),
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}

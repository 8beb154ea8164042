/*
 * Marker overlay for the items of a list page. The constructor turns each item that has both
 * coordinates into a marker in the map view's overlay item list, and records which item each
 * marker came from. The first tap on a marker shows a popup with its title and marks it as
 * selected. A second tap on the same marker runs its default action. A tap on the map hides the
 * popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.MapCardActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private ArrayList items;
	/**
	 * Indexed like items; entries for items without coordinates stay null.
	 */
	private GeoPoint[] points;
	private TextView label;
	// The item index of each marker, since items without coordinates get none.
	private ArrayList<Integer> itemIndexes = new ArrayList<Integer>();

	public MapItemOverlay(CListMapView cListMapView, Drawable paramDrawable,
			ArrayList paramArrayList, MapView mapView) {
		super(paramDrawable, mapView);
		this.mapView = cListMapView;
		this.items = paramArrayList;
		this.points = new GeoPoint[paramArrayList.size()];
		for (int i = 0; i < this.points.length; i++) {
			// An empty latitude or longitude leaves the item without a marker.
			if (((ImageItem) paramArrayList.get(i)).info.mapItem.latitude
					.equals(""))
				continue;
			if (((ImageItem) paramArrayList.get(i)).info.mapItem.longitude
					.equals(""))
				continue;
			// Degrees are scaled by 1e6 and truncated to int; e.g. latitude 39.915 becomes
			// 39915000.
			this.points[i] = new GeoPoint(
					(int) (Double.parseDouble(((ImageItem) paramArrayList
							.get(i)).info.mapItem.latitude) * 1000000.0D),
					(int) (Double.parseDouble(((ImageItem) paramArrayList
							.get(i)).info.mapItem.longitude) * 1000000.0D));
			CListMapView.getOverlayItems(cListMapView).add(
					new OverlayItem(this.points[i], "", ""));
			itemIndexes.add(i);
		}
	}

	@Override
	protected final boolean onTap(int index) {
		// Marker indexes map back to item indexes through itemIndexes; e.g. if item 1 has no
		// coordinates, marker 1 is item 2.
		if (CListMapView.getSelectedIndex(mapView) == index) {

			ImageItem item = (ImageItem) this.items
					.get(itemIndexes.get(CListMapView.getSelectedIndex(mapView)));
			if (item.actions != null) {
				if (item.actions.size() > 0) {
					ActionItem act = (ActionItem) item.actions.get(0);
					for (int i = 0; i < item.actions.size(); i++) {
						if (((ActionItem) item.actions.get(i)).isDefault) {
							act = (ActionItem) item.actions.get(i);
							break;
						}
					}
					// Selection is cleared before launching, so the next tap on this marker shows
					// the popup again. Action type 16 opens MapCardActivity with the item's map
					// data, and every other type goes to ActionItemLauncher.
					if (act != null) {
						CListMapView.setSelectedIndex(mapView, -1);
						if (act.actionType == 16) {
							Intent mapIntent = new Intent(CListMapView.getActivity(mapView),
									MapCardActivity.class);
							mapIntent.putExtra("isExtends", true);
							mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle b = new Bundle();
							b.putSerializable("mapitem", item.info.mapItem);
							mapIntent.putExtras(b);
							CListMapView.getActivity(mapView).startActivity(mapIntent);
						} else {
							ActionItemLauncher.launch(CListMapView.getActivity(mapView),
									act, null);
						}
					}
				}
				return true;
			}
		} else {
			// The popup is moved to the marker's point before it is shown.
			GeoPoint pt = CListMapView.getOverlayItems(mapView).get(index).getPoint();
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, pt, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			label = ((TextView) CListMapView.getPopupView().findViewById(R.id.name));
			label.setText(((ImageItem) this.items.get(itemIndexes.get(index))).info.mapItem.title);
			CListMapView.setSelectedIndex(mapView, index);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView) {
		// Every map tap hides the popup first, then the base overlay handles the tap.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(paramGeoPoint, paramMapView);
	}
}

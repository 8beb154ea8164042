/*
 * Click handler that forwards any click to the map view controller's onButtonClick.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListGMapView;

public final class MapButtonListener implements View.OnClickListener {
	private CListGMapView view;

	public MapButtonListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		view.controller.onButtonClick();
	}
}

/*
 * Click handler that finishes the given map view, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListGMapView;

public final class FinishClickListener implements View.OnClickListener {
	private CListGMapView view;

	public FinishClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		view.finish();
	}
}

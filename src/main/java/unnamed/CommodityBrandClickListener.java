package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the brand action of the commodity bound to the binder.
 */
final class CommodityBrandClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	CommodityBrandClickListener(CommodityDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		// The action is read on each click, not at construction, so the page's latest brand action
		// is used.
		ActionItem info = CommodityDetailPageView.getBrandAction(
				binder.commodityView);

		ActionItemLauncher.launch(binder.activity, info,
				null);
	}
}

package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the brand action of the commodity bound to the binder.
 */
final class CommodityBrandClickListener implements View.OnClickListener {
	private CommodityDetailBinder holder;

	CommodityBrandClickListener(CommodityDetailBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionItem info = CommodityDetailPageView.getBrandAction(
				holder.commodityView);

		ActionItemLauncher.launch(holder.activity, info,
				null);
	}
}

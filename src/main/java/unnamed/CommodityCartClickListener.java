package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the cart action of the commodity bound to the holder.
 */
final class CommodityCartClickListener implements View.OnClickListener {
	private CommodityDetailBinder holder;

	CommodityCartClickListener(CommodityDetailBinder holder) {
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

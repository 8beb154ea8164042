package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the promotion action of the commodity bound to the binder.
 */
final class CommodityPromotionClickListener implements View.OnClickListener {
	private CommodityDetailBinder holder;

	CommodityPromotionClickListener(CommodityDetailBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionItem info = CommodityDetailPageView.getPromotionAction(
				holder.commodityView);
		ActionItemLauncher.launch(holder.activity, info,
				null);
	}
}

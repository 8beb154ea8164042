package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the promotion action of the commodity bound to the binder.
 */
final class CommodityPromotionClickListener implements View.OnClickListener {
	private CommodityDetailBinder binder;

	CommodityPromotionClickListener(CommodityDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		// The action is read on each click, so the page's latest promotion action is used.
		ActionItem info = CommodityDetailPageView.getPromotionAction(
				binder.commodityView);
		ActionItemLauncher.launch(binder.activity, info,
				null);
	}
}

package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

/**
 * Opens the link action of the commodity bound to the holder.
 */
final class CommodityLinkClickListener implements View.OnClickListener {
	private CommodityDetailBinder holder;

	CommodityLinkClickListener(CommodityDetailBinder holder) {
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

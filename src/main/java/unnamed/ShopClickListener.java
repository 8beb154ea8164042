/*
 * Handles a tap on the shop block by launching the shop action stored on the page with the
 * binder's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

final class ShopClickListener
	implements View.OnClickListener
{
	private CommodityDetailBinder binder;

	ShopClickListener(CommodityDetailBinder binder)
	{
		this.binder = binder;
	}

	public final void onClick(View view)
	{
		ActionItemLauncher.launch(binder.activity, CommodityDetailPageView.getShopAction(binder.commodityView), null);
	}
}

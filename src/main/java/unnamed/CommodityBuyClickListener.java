/*
 * Handles a tap on the buy button by launching the product action stored on the page. It uses the
 * binder's activity and passes null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CommodityDetailPageView;

final class CommodityBuyClickListener
	implements View.OnClickListener
{
	private CommodityDetailBinder binder;

	CommodityBuyClickListener(CommodityDetailBinder binder)
	{
		this.binder = binder;
	}

	public final void onClick(View view)
	{
		ActionItemLauncher.launch(binder.activity, CommodityDetailPageView.getProductAction(binder.commodityView), null);
	}
}

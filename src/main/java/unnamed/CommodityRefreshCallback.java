/*
 * Reloads the commodity page when a reload is requested, by calling loadPage with the page and the
 * page's own activity.
 */
package unnamed;

import cn.zhui.client2951328.view.CommodityDetailPageView;

public final class CommodityRefreshCallback
	implements ReloadCallback
{
	private CommodityDetailPageView commodityView;

	public CommodityRefreshCallback(CommodityDetailPageView commodityView)
	{
		this.commodityView = commodityView;
	}

	@Override
	public final void onReload()
	{
		CommodityDetailPageView.loadPage(commodityView, CommodityDetailPageView.getActivity(commodityView));
	}
}

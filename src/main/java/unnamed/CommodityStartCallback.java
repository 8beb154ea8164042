/*
 * On resume, shows the page data already stored on the commodity view again through the activity's
 * showContentInfo, the same call the binder makes last.
 */
package unnamed;

import cn.zhui.client2951328.view.CommodityDetailPageView;

public final class CommodityStartCallback
	implements DataCallback
{
	private CommodityDetailPageView commodityView;

	public CommodityStartCallback(CommodityDetailPageView commodityView)
	{
		this.commodityView = commodityView;
	}

	@Override
	public final void onResume()
	{
		CommodityDetailPageView.getActivity(commodityView).showContentInfo(CommodityDetailPageView.getPageData(commodityView));
	}
}

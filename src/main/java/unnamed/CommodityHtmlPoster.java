/*
 * Carries a failed ApiStatus from the loader to the page's handler, where it is passed to the
 * page's showStatus with the page's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.CommodityDetailPageView;

final class CommodityHtmlPoster
	implements Runnable
{
	private CommodityHtmlLoader parent;
	private ApiStatus result;

	CommodityHtmlPoster(CommodityHtmlLoader parent, ApiStatus result)
	{
		this.parent = parent;
		this.result = result;
	}

	public final void run()
	{
		parent.commodityView.showStatus(CommodityDetailPageView.getActivity(parent.commodityView), result);
	}
}

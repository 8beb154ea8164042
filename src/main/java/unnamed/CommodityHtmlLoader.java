/*
 * Loads a commodity page in the background. It sets the page's loading flag and fetches page data
 * with AlertHelper.fetchPage from the page's action item, then stores the result on the view. On
 * success it calls setUI with the commodity content and dismisses the progress dialog. A failed
 * status is posted to the page's handler as a CommodityHtmlPoster, and an exception is posted as a
 * CommodityErrorDialog.
 */
package unnamed;

import cn.zhui.client2951328.view.CommodityDetailPageView;

public final class CommodityHtmlLoader
	implements Runnable
{
	final CommodityDetailPageView commodityView;

	public CommodityHtmlLoader(CommodityDetailPageView commodityView)
	{
		this.commodityView = commodityView;
	}

	/**
	 * The lock is this loader instance, so only calls that share the same instance are serialized.
	 */
	public final synchronized void run()
	{
		// Runs one thread at a time, so two threads cannot both pass this check.
		if (!CommodityDetailPageView.isLoading(commodityView))
		{
			CommodityDetailPageView.setLoading(commodityView, true);
			AlertHelper.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The loading flag is cleared by setUI and showStatus, or below when an exception
				// occurs.
				CommodityDetailPageView.setPageData(commodityView, AlertHelper.fetchPage(CommodityDetailPageView.getActivity(commodityView), CommodityDetailPageView.getActionItem(commodityView).zid, CommodityDetailPageView.getActionItem(commodityView).actionId, "", CommodityDetailPageView.getActionItem(commodityView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(commodityView), true));
				AlertHelper.log("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getPageData(commodityView).status.success)
				{
					ApiStatus status = CommodityDetailPageView.getPageData(commodityView).status;
					CommodityDetailPageView.getHandler(commodityView).post(new CommodityHtmlPoster(this, status));
				}
				else
				{
					commodityView.setUI(CommodityDetailPageView.getActivity(commodityView), CommodityDetailPageView.getPageData(commodityView).content.commodity);
					CommodityDetailPageView.getProgressDialog(commodityView).dismiss();
				}
			}
			catch (Exception e)
			{
				CommodityDetailPageView.setLoading(commodityView, false);
				CommodityDetailPageView.getProgressDialog(commodityView).dismiss();
				// The dialog is posted to the page's handler rather than built on this loading
				// thread.
				CommodityDetailPageView.getHandler(commodityView).post(new CommodityErrorDialog(this, e));
			}
		}
	}
}

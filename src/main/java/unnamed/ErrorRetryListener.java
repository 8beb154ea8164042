/*
 * The Retry button of the load-error dialog shows the progress dialog again and then starts a new
 * thread running the page's load task, so the fetch runs on that thread rather than on the
 * caller's.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CommodityDetailPageView;

final class ErrorRetryListener
	implements DialogInterface.OnClickListener
{
	private CommodityErrorDialog parent;

	ErrorRetryListener(CommodityErrorDialog parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getProgressDialog(parent.parent.commodityView).show();
		new Thread(CommodityDetailPageView.getLoadTask(parent.parent.commodityView)).start();
	}
}

/*
 * The Close button of the load-error dialog finishes the page's activity, reaching the page
 * through the dialog task and its loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CommodityDetailPageView;

final class ErrorCancelListener
	implements DialogInterface.OnClickListener
{
	private CommodityErrorDialog parent;

	ErrorCancelListener(CommodityErrorDialog parent)
	{
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getActivity(parent.parent.commodityView).finish();
	}
}

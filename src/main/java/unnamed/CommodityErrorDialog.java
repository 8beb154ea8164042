/*
 * Shows the error that stopped a commodity page from loading. It builds an alert with the
 * exception's message, a Retry button (ErrorRetryListener) and a Close button
 * (ErrorCancelListener); both listeners reach the page through parent.parent. Any exception from
 * building or showing the dialog is printed and dropped, so no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CommodityDetailPageView;

final class CommodityErrorDialog
	implements Runnable
{
	final CommodityHtmlLoader parent;
	private Exception exception;

	CommodityErrorDialog(CommodityHtmlLoader parent, Exception exception)
	{
		this.parent = parent;
		this.exception = exception;
	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(parent.commodityView)).setIcon(R.drawable.win_font_02).setTitle(R.string.zm_alert_warning).setMessage(exception.getMessage()).setPositiveButton(R.string.zm_label_view_retry, new ErrorRetryListener(this)).setNegativeButton(R.string.zm_label_view_close, new ErrorCancelListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

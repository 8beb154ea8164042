/*
 * Shows a connection-failed alert for the shake view with only a Close button, which
 * ShakeErrorCloseListener handles. Any exception from building or showing the dialog is printed
 * and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CShakeView;

public final class ShakeErrorDialog
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeErrorDialog(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.win_font_02).setTitle(R.string.zm_alert_warning).setMessage(R.string.zm_alert_connection_failed).setNegativeButton(R.string.zm_label_view_close, new ShakeErrorCloseListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

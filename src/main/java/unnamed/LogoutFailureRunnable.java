/*
 * Posted to the OptionListActivity handler when the logout request fails or throws; shows a short
 * logout-failure toast and dismisses the progress dialog opened by LogoutDialogListener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951328.OptionListActivity;
import cn.zhui.client2951328.R;

final class LogoutFailureRunnable  implements Runnable {

	private LogoutRequestRunnable task;
	
	LogoutFailureRunnable(LogoutRequestRunnable task){
        this.task = task;
	}
	
	public final void run() 
	{
		Toast.makeText(this.task.listener.owner.parent.activity, this.task.listener.owner.parent.activity.getString(R.string.logout_failure), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.task.listener.owner.parent.activity).dismiss();
	}
}

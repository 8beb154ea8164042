/*
 * Completes a successful shop logout on the UI thread: clears the global login flag, returns
 * result code 10099 with the activity's isFromUserInfo flag as an extra, shows a success toast,
 * finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.OptionListActivity;
import cn.zhui.client2951328.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutRequestRunnable task;
	
	LogoutSuccessRunnable(LogoutRequestRunnable task){
		this.task = task;
	}
	
	public final void run() 
	{
		MyApplication.isLogin = false;
		
		Intent localIntent = new Intent();
		localIntent.putExtra("isFromUserInfo", this.task.listener.owner.parent.activity.isFromUserInfo);
		this.task.listener.owner.parent.activity.setResult(10099, localIntent);
		Toast.makeText(this.task.listener.owner.parent.activity, this.task.listener.owner.parent.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
		this.task.listener.owner.parent.activity.finish();
		// finish only schedules the close, so the activity can still be used for this lookup.
		OptionListActivity.getProgressDialog(this.task.listener.owner.parent.activity).dismiss();
	}
}

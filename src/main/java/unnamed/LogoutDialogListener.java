package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	
    final OptionListHolder holder;
    
    LogoutDialogListener(OptionListHolder holder){
    	this.holder = holder;
    }
    
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
        OptionListActivity.getProgressDialog(this.holder.parent.activity).show();
        LogoutRequestRunnable runnable = new LogoutRequestRunnable(this);
        new Thread(runnable).start();
	}
}

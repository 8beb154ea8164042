/*
 * When the dialog's button is pressed, shows the OptionListActivity progress dialog and starts a
 * thread running LogoutRequestRunnable, whose success or failure runnable later dismisses that
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	
    final ShopLogoutClickListener owner;
    
    LogoutDialogListener(ShopLogoutClickListener owner){
    	this.owner = owner;
    }
    
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
        OptionListActivity.getProgressDialog(this.owner.parent.activity).show();
        LogoutRequestRunnable runnable = new LogoutRequestRunnable(this);
        new Thread(runnable).start();
	}
}

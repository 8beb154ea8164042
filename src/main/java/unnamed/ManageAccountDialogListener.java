/*
 * Opens ManageAccountActivity from owner.parent.activity when the dialog button is pressed, with
 * the isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.ManageAccountActivity;

// 管理账户对话框监听
final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
	
	private AccountClickListener owner;

	ManageAccountDialogListener(AccountClickListener owner){
        this.owner = owner;
	}
    
	public final void onClick(DialogInterface dialog, int which) {
		// 打开账户管理页面
        Intent localIntent = new Intent(this.owner.parent.activity, ManageAccountActivity.class);
        localIntent.putExtra("isExtends", true);
        this.owner.parent.activity.startActivity(localIntent);
	}
}

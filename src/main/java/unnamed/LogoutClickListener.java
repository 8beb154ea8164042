/*
 * Handles taps on the account button of the user-info screen by opening one of two confirmation
 * dialogs, chosen by the login string passed in at construction. A non-empty string brings up a
 * logout prompt whose OK button runs LogoutConfirmListener; an empty one brings up a prompt
 * offering registration, binding an existing account, or cancel. Each dialog listener receives
 * this object so it can reach the view and its activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.UserInfoActivity;

// 用户登录/退出按钮监听
final class LogoutClickListener implements View.OnClickListener {
	
	final UserInfoView view;
	private String loginStr;
    
	// 构造，传入账户按钮视图和登录信息
	LogoutClickListener(UserInfoView userView, UserInfoActivity infoActivity, String loginInfo) {
        this.view = userView;
        this.loginStr = loginInfo;
	}
    
	public final void onClick(View logoutView)
	{
		 // The string must not be null; UserInfoView passes the saved login string with an empty
		 // default. The activity constructor argument is not stored, so the dialogs use
		 // view.activity.
		 if(!this.loginStr.equals(""))
		 {
				new AlertDialog.Builder(this.view.activity)
		                .setIcon(R.drawable.icon)
		                .setTitle(R.string.dialog_default_title)
		                .setMessage(R.string.logout_confirm)
		                .setPositiveButton(R.string.dialog_button_label_ok, new LogoutConfirmListener(this))
		                .setNegativeButton(R.string.dialog_button_label_no, new LogoutCancelListener(this))
		                .show();
		 }else
		 {
		        new AlertDialog.Builder(this.view.activity)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.dialog_default_title)
                .setMessage(this.view.activity.getString(R.string.login_confirm))
                .setPositiveButton(R.string.dialog_button_label_new_user, new LoginDialogPositiveListener(this))// 新用户注册
                .setNeutralButton(R.string.dialog_button_label_bind_user, new LoginDialogNeutralListener(this))// 已有账号直接绑定
                .setNegativeButton(R.string.dialog_button_label_cancel, new LoginDialogCancelListener(this))// 取消
                .show();
		 }
	}
}

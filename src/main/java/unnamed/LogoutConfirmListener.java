/*
 * Carries out a confirmed logout: clears the in-memory login string, blanks the saved login
 * string, user name and password in the "login" preferences, sets result 1 on the activity, clears
 * TSID and haveSend in the preferences file named after the app package, and finishes the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;

	LogoutConfirmListener(LogoutClickListener clickListener)
	{
		this.listener = clickListener;
	}
	
	public final void onClick(DialogInterface dialogInterface, int i) 
	{
		// 清空登录串
		AppConfig.loginStr = "";
		// 清空登录信息
		SharedPreferences.Editor localEditor = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		// commit writes synchronously, so the blanked values are stored before the activity
		// finishes.
		localEditor.commit();
		this.listener.view.activity.setResult(1);
		// 清空偏好设置中的登录标记
		Context localContext = this.listener.view.activity.getBaseContext();
		SharedPreferences mPreferences = localContext.getSharedPreferences("cn.zhui.client2951328_preferences", Context.MODE_PRIVATE);
		PreferencesHelper prefHelper = new PreferencesHelper(mPreferences);
		prefHelper.putString("TSID", "");
		prefHelper.putBoolean("haveSend", false);
		this.listener.view.activity.finish();
	}
}

/*
 * Builds the user-info screen from the "login" preferences: the saved user name, the saved
 * password or a logged-in text when none is saved, and an account button. The saved login string,
 * empty when absent, goes to the button's LogoutClickListener to choose between its logout and
 * login dialogs, and an empty one also relabels the button for login.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	// 构造：参数是上级活体和上下文
	public UserInfoView(UserInfoActivity infoActivity, Context paramContext) 
	{
		super(paramContext);
		this.activity = infoActivity;
		inflate(paramContext, R.layout.user_info_main, this);
		
		(this.activity).setHeaderTitle(getResources().getString(R.string.title_userinfo), null);
		
		// 取出参数用户名、密码、登录状态
		SharedPreferences mPerSharedPreferences = infoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String strUserName = mPerSharedPreferences.getString("username", "");
		String strPwd = mPerSharedPreferences.getString("password", "");
		
		// 开始设置控件
		((TextView) findViewById(R.id.user_info_UserName)).setText(infoActivity.getString(R.string.username)+"\uff1a"+strUserName);
		TextView pwdEditView = (TextView) findViewById(R.id.user_info_Password);
		// Registration saves a blank password, so after registering this shows the has_logined
		// text.
		if("".equals(strPwd))
		{
			strPwd = infoActivity.getString(R.string.has_logined);
		}
		pwdEditView.setText(infoActivity.getString(R.string.password)
				+"\uff1a"+strPwd);
		TextView logOutView = (TextView) findViewById(R.id.user_info_LogOut);;
		String TSID = infoActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// With a saved login string the button keeps the text from the layout.
		if(TSID.equals("")){
			logOutView.setText(getResources().getString(R.string.option_lable_login)); 
		}
		// 登录/退出按钮点击监听事件
		logOutView.setOnClickListener(new LogoutClickListener(this, infoActivity, TSID));
	}
}

/*
 * Registers a new account on a background thread. The user name and any non-blank phone and email
 * go URL-encoded in the query with the common parameters, while the password goes URL-encoded in
 * the POST body. On success the returned login string becomes the in-memory login and is saved
 * with the user name in the "login" preferences before the activity closes with RESULT_OK; a
 * failed status or an exception posts RegisterFailedRunnable with a message to the activity
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.RegActivity;

import java.net.URLEncoder;

// 注册逻辑运行类
final class RegisterRequestRunnable implements Runnable
{
	// 注册的账号属性
	private String userName;
	private String password;
	private String phone;
	private String email;
	// 父级注册按钮指针
	RegisterClickListener listener;
	
	// 构造函数，传入参数
	RegisterRequestRunnable(RegisterClickListener regClickListener, String userName, String password, String phone, String email) 
	{
		this.listener = regClickListener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	// 运行注册任务
	public final void run() 
	{
		try {
			// 获取父级注册按钮的上级注册窗口指针
			RegActivity regActivity = listener.form.activity;
			// 组拼注册请求url
			String url = AppConfig.getBaseUrl(regActivity, "") 
					+ "/passport/UserReg." + AppConfig.pageExtension 
					+ "?UserName=" + URLEncoder.encode(userName) 
					+ AppConfig.getCommonParams(regActivity);
			// Only non-blank values are added, so phone 123 with a blank email appends just
			// &UserPhone=123.
			if ((this.phone != null) && (!this.phone.equals(""))) {
				String safePhone = URLEncoder.encode(this.phone);
				url = url + "&UserPhone=" + safePhone;
			}
			if ((this.email != null) && (!this.email.equals(""))) {
				String safeEmail = URLEncoder.encode(this.email);
				url = url + "&UserEmail=" + safeEmail;
			}
			// 开始请求注册接口，取得注册状态
			ApiResponse response = new ApiResponse(HttpClient.post(regActivity, url, "PassWord=" + URLEncoder.encode(password)));
			if (response.status.success) {
				// 注册成功就记录登录信息
				AppConfig.loginStr = response.loginStr;
				SharedPreferences.Editor prefEditor = this.listener.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				prefEditor.putString("loginstr", response.loginStr);
				prefEditor.putString("username", this.userName);
				// The password is saved as blank, which makes UserInfoView show its logged-in text
				// in place of a password.
				prefEditor.putString("password", "");
				prefEditor.commit();
				// 关闭注册窗口
				this.listener.form.activity.setResult(Activity.RESULT_OK);
				this.listener.form.activity.finish();
			} else {
				regActivity.handler.post(new RegisterFailedRunnable(this, response.status.message));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			// The error message is the serveronline string, a space, and the exception message.
			listener.form.activity.handler.post(new RegisterFailedRunnable(this, listener.form.activity.getString(R.string.serveronline) + " " + localException.getMessage()));
		}
	}
}

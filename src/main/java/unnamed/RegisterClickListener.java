/*
 * Handles the register button: reads and trims the four form fields and, when both user name and
 * password are non-empty, starts a thread running RegisterRequestRunnable with all four values.
 * Phone and email may be blank, since that runnable leaves blank ones out of the request. A blank
 * name or password makes the tap do nothing, without any message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951328.RegActivity;

// 注册按钮监听类
final class RegisterClickListener implements View.OnClickListener
{
	// 窗口上的控件
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
	// 上级窗口
	final RegisterFormView form;

	// 构造,初始化控件
	RegisterClickListener(RegisterFormView regFormView, RegActivity regActivity, EditText nameEdit, EditText passEdit, EditText phoneEdit, EditText emailEdit) 
	{
		form = regFormView;
		nameField = nameEdit;
		passwordField = passEdit;
		phoneField = phoneEdit;
		emailField = emailEdit;
	}
	
	// 点击触发事件
	public final void onClick(View view) 
	{
		// 获取注册填写内容
		String userName = this.nameField.getText().toString().trim();
		String passWord = this.passwordField.getText().toString().trim();
		String userPhone = this.phoneField.getText().toString().trim();
		String userEmail = this.emailField.getText().toString().trim();
		// 必填项是否完整
		if (userName != null && passWord != null && !userName.equals("") && !passWord.equals("")) 
		{
			// 开始注册
			RegisterRequestRunnable localRegisterRequestRunnable = new RegisterRequestRunnable(this,userName, passWord,userPhone, userEmail);
			new Thread(localRegisterRequestRunnable).start();
		}
	}
}

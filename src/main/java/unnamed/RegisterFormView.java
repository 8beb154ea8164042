/*
 * Builds the registration screen for RegActivity: inflates register_main into this layout, finds
 * the user name, password, phone and email fields, wires a RegisterClickListener holding them to
 * the submit text, and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.RegActivity;

// 注册窗口
public final class RegisterFormView extends RelativeLayout {
	final RegActivity activity;

	public RegisterFormView(RegActivity regActivity, Context paramContext) {
		super(paramContext);
		this.activity = regActivity;
		// Inflation must precede the findViewById calls below, which search only the views it adds
		// under this layout.
		inflate(paramContext, R.layout.register_main, this);

		// 用户名、密码、手机号、邮箱
		EditText nameEdit = (EditText) findViewById(R.id.register_edtUserName);
		EditText passEdit = (EditText) findViewById(R.id.register_edtUserPassword);
		EditText phoneEdit = (EditText) findViewById(R.id.register_edtUserPhone);
		EditText emailEdit = (EditText) findViewById(R.id.register_edtUserEmail);
		// 添加注册按钮的点击事件	
		((TextView)findViewById(R.id.register_txtSubmit)).setOnClickListener(new RegisterClickListener(this, regActivity, nameEdit, passEdit, phoneEdit, emailEdit));
		// 设置注册页面顶部标题
	    regActivity.setHeaderTitle(getResources().getString(R.string.tab_userreg), null);
	}
}

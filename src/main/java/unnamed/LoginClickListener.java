/*
 * Handles the login button. It reads the trimmed username and password and, only when both are
 * non-empty, starts a LoginRunnable on a new thread; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951328.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  private EditText username;
  private EditText password;
  final LoginView owner;

  LoginClickListener(LoginView loginLayout, LoginActivity paramBaseActivity, EditText username, EditText password)
  {
    this.owner = loginLayout;
    this.username = username;
    this.password = password;
  }

  public final void onClick(View paramView)
  {
    String str1 = this.username.getText().toString().trim();
    String str2 = this.password.getText().toString().trim();
    // Trimming makes input of only spaces count as empty, so "  " becomes "" and no request is
    // sent.
    if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
      new Thread(new LoginRunnable(this, str1, str2)).start();
  }
}

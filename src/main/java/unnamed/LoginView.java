/*
 * Builds the login screen. It inflates its layout, finds the username and password fields and the
 * login text, attaches a LoginClickListener to the login text and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.LoginActivity;

public final class LoginView extends RelativeLayout
{
  final LoginActivity activity;

  public LoginView(LoginActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    // Assigned first, because LoginRunnable reaches the activity through owner.owner.activity.
    this.activity = paramBaseActivity;
    inflate(paramContext, 2130903100, this);
    EditText username = (EditText)findViewById(2131361929);
    EditText password = (EditText)findViewById(2131362055);
    ((TextView)findViewById(2131362056)).setOnClickListener(
        new LoginClickListener(this, paramBaseActivity, username, password));
    paramBaseActivity.setHeaderTitle(getResources().getString(2131165356), null);
  }
}

/*
 * Builds the password-change screen. It inflates its layout into this RelativeLayout, finds the
 * two password fields and the submit text, attaches a ChangePasswordClickListener to the submit
 * text and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordView(ChangePasswordActivity changePasswordActivity, Context paramContext)
  {
    super(paramContext);
    // Assigned before the listener is created, because the runnable later reaches the activity
    // through parent.activity.
    this.activity = changePasswordActivity;
    inflate(paramContext, 2130903063, this);
    EditText oldPsw = (EditText)findViewById(2131361880);
    EditText newPsw = (EditText)findViewById(2131361881);
    ((TextView)findViewById(2131361882)).setOnClickListener(
    	new ChangePasswordClickListener(this, changePasswordActivity, oldPsw, newPsw));
    changePasswordActivity.setHeaderTitle(getResources().getString(2131165350), null);
  }
}

/*
 * Builds the username-change screen. It inflates its layout, finds the password and new-name
 * fields and the submit text, attaches a ChangeUsernameClickListener to the submit text and sets
 * the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951328.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    // Assigned before the listener is created, because the runnable reaches the activity through
    // parent.activity.
    this.activity = changeUsernameActivity;
    inflate(paramContext, 2130903057, this);
    EditText password = (EditText)findViewById(2131361864);
    EditText newName = (EditText)findViewById(2131361865);
    ((TextView)findViewById(2131361867)).setOnClickListener(
        new ChangeUsernameClickListener(this, changeUsernameActivity, password, newName));
    changeUsernameActivity.setHeaderTitle(getResources().getString(2131165349), null);
  }
}

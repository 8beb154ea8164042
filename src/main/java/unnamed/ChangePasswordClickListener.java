/*
 * Holds the two password fields and the owning view, and on each click starts a new thread running
 * ChangePasswordRunnable, which reads the fields and does the network request away from the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951328.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordView parent;
  final EditText oldPsw;
  final EditText newPsw;

  ChangePasswordClickListener(ChangePasswordView changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldPsw, EditText newPsw)
  {
    this.parent = changePasswordLayout;
    this.oldPsw = oldPsw;
    this.newPsw = newPsw;
  }

  public final void onClick(View paramView)
  {
    // A fresh thread is started on every click, so each tap sends its own request.
    new Thread(new ChangePasswordRunnable(this)).start();
  }
}

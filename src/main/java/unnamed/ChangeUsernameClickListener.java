/*
 * Holds the password and new-name fields and the owning view, and on each click starts a new
 * thread running ChangeUsernameRunnable, so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951328.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView parent;
  final EditText password;
  final EditText newName;

  ChangeUsernameClickListener(ChangeUsernameView changeUsernameLayout, ChangeUsernameActivity changeUsernameActivity, EditText password, EditText newName)
  {
    this.parent = changeUsernameLayout;
    this.password = password;
    this.newName = newName;
  }

  public final void onClick(View paramView)
  {
    // A fresh thread is started on every click, so each tap sends its own request.
    new Thread(new ChangeUsernameRunnable(this)).start();
  }
}

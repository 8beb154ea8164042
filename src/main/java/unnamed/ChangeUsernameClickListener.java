package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951328.ChangeUsernameActivity;

final class ChangeUsernameClickListener
  implements View.OnClickListener
{
  final ChangeUsernameView parent;
  final EditText oldPsw;
  final EditText newPsw;

  ChangeUsernameClickListener(ChangeUsernameView changeUsernameLayout, ChangeUsernameActivity changeUsernameActivity, EditText oldPsw, EditText newPsw)
  {
    this.parent = changeUsernameLayout;
    this.oldPsw = oldPsw;
    this.newPsw = newPsw;
  }

  public final void onClick(View paramView)
  {
    new Thread(new ChangeUsernameRunnable(this)).start();
  }
}

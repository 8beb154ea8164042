/*
 * Maps taps on the account list to screens. Positions 0 to 3 open the change-username,
 * change-password, login and user-info activities, and each launch carries the extra isExtends set
 * to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.ChangePasswordActivity;
import cn.zhui.client2951328.ChangeUsernameActivity;
import cn.zhui.client2951328.LoginActivity;
import cn.zhui.client2951328.ManageAccountActivity;
import cn.zhui.client2951328.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountView parent;

  ManageAccountItemClickListener(ManageAccountView manageAccountLayout, ManageAccountActivity paramBaseActivity)
  {
    this.parent = manageAccountLayout;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
	  Intent intent = new Intent();
    // Positions follow the order of the four labels in ManageAccountView's adapter array, so
    // reordering one means reordering the other.
    switch (paramInt)
    {
    case 0:
    	intent.setClass(parent.activity, ChangeUsernameActivity.class);
        break;
    case 1:
        intent.setClass(parent.activity, ChangePasswordActivity.class);
        break;
    case 2:
        intent.setClass(parent.activity, LoginActivity.class);
        break;
    case 3:
        intent.setClass(parent.activity, UserInfoActivity.class);
        break;
    }
    // The extra is added after the switch, so every launch from this list carries it.
    intent.putExtra("isExtends", true);
    parent.activity.startActivity(intent);
  }
}

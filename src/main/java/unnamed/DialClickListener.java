/*
 * Opens the phone dialer with the current map card's phone number when the phone row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2951328.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardRunnable owner;

  DialClickListener(MapCardRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(View paramView)
  {
    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
    // ACTION_DIAL only fills the number into the dialer. The user still has to start the call, so
    // no call permission is needed.
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    this.owner.activity.startActivity(localIntent);
  }
}

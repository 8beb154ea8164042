/*
 * Handles the confirm button of the alert activity. In result mode, modes 1, 2 and 6 become the
 * activity result and the activity closes. Modes 7 and 8 instead return to the main screen, with 8
 * also asking it to reload, and leave the alert activity open. Outside result mode, the activity's
 * action item is launched if there is one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.component.AlertDialogActivity;
import cn.zhui.client2951328.main;

public final class AlertConfirmListener
  implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;

  public AlertConfirmListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Outside result mode the activity is not finished; only a non-null action item is launched.
    if (AlertDialogActivity.isResultMode(this.activity))
    {
      switch (AlertDialogActivity.getMode(this.activity))
      {
      // The result code equals the mode number, e.g. mode 6 returns result 6, and the finish below
      // then closes the activity.
      case 1:
        this.activity.setResult(1);
        break;
      case 2:
        this.activity.setResult(2);
        break;
      case 6:
        this.activity.setResult(6);
        break;
      case 7:
      {
        Intent intent_1 = new Intent(this.activity, main.class);
        // The flags bring the existing main screen to the front.
        intent_1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent_1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(intent_1);
        // Returning here skips the finish below, so the alert activity stays in the back stack
        // under the main screen.
        return;
      }
      case 8:
      {
        Intent intent_2 = new Intent(this.activity, main.class);
        intent_2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent_2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_2.putExtra("RELOAD", true);
        this.activity.startActivity(intent_2);
        return;
      }
      // Any other mode finishes without setting a result.
      default:
        break;
      }
      this.activity.finish();
    }
    else if (AlertDialogActivity.getActionItem(this.activity) != null)
      ActionItemLauncher.launch(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
  }
}

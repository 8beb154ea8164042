/*
 * Closes both the dialog and its host activity when Back is pressed, and leaves every other key to
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2951328.component.AlertDialogActivity;

public final class AlertDismissKeyListener
  implements DialogInterface.OnKeyListener
{
  /**
   * The activity that is finished together with the dialog on Back.
   */
  private AlertDialogActivity activity;

  public AlertDismissKeyListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      dialog.dismiss();
      this.activity.finish();
    }
    // Only Back is consumed; other keys reach the dialog's default handling.
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}

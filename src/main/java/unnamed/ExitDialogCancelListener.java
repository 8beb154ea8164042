package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that the HtmlTouchListener showed.
 */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    ExitDialogCancelListener(HtmlTouchListener parent) {
    }

    /**
     * Only dismisses; nothing else runs on this button.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

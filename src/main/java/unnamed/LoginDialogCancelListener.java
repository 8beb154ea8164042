/*
 * Dismisses the dialog it is attached to and does nothing else with the given listener.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the log-in question without logging in.
 */
final class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    private final LogoutClickListener listener;

    LoginDialogCancelListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

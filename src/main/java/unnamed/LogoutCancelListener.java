/*
 * Dismisses the log-out dialog and does nothing else, so the stored login stays as it was.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the login: closes the log-out question.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
    private final LogoutClickListener listener;

    LogoutCancelListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

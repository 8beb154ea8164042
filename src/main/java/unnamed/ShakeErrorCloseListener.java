package unnamed;

import android.content.DialogInterface;

/**
 * Closes the shake's connection warning; the next shake tries again.
 */
final class ShakeErrorCloseListener implements DialogInterface.OnClickListener {
    ShakeErrorCloseListener(ShakeErrorDialog dialog) {
    }

    /**
     * Nothing to do here: the dialog closes itself, and no retry starts.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Click handler whose onClick is empty, and which does not store the loader it is given.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the receiver list's error message.
 */
final class ReceiverListErrorDialogListener implements DialogInterface.OnClickListener {
    ReceiverListErrorDialogListener(ReceiverListLoader loader) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}

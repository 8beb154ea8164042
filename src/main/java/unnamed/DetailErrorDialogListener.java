/*
 * A dialog button listener that performs no action of its own; its constructor ignores the poster
 * passed to it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the address detail's error message.
 */
final class DetailErrorDialogListener implements DialogInterface.OnClickListener {
    DetailErrorDialogListener(ReceiverDetailSetDefaultErrorPoster poster) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}

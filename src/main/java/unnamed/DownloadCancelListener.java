/*
 * Dismisses the download dialog without starting anything; the DownloadStartListener argument is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the download question without downloading.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

    DownloadCancelListener(DownloadStartListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

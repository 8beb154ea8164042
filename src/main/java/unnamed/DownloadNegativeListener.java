package unnamed;

import android.content.DialogInterface;

/**
 * The module page's download question's negative button: closes it without downloading.
 */
final class DownloadNegativeListener implements DialogInterface.OnClickListener {

    DownloadNegativeListener(DownloadConfirmListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only dismisses the dialog; no download starts.
        dialog.dismiss();
    }
}

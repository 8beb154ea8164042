/*
 * Dismisses the dialog that delivered the click; the parent listener passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that the InnerWebViewDownloadListener showed.
 */
final class InnerWebViewDownloadCancelListener implements DialogInterface.OnClickListener {
    InnerWebViewDownloadCancelListener(InnerWebViewDownloadListener parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

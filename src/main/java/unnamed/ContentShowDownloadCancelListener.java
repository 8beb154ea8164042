/*
 * Dismisses the content page's download dialog and does nothing else; the listener passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Drops a download of a content page.
 */
public final class ContentShowDownloadCancelListener implements DialogInterface.OnClickListener {

    public ContentShowDownloadCancelListener(ContentShowDownloadListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Every download waits for the user's choice in a dialog, and the dialog buttons decide what
 * happens: this positive button opens the URL, so the system downloads it.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final DownloadStartListener listener;
    private final String url;

    public DownloadConfirmListener(DownloadStartListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

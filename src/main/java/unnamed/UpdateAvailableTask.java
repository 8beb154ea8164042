/*
 * Shows the update offer as a dialog in the options activity, with the given text as its message,
 * and serves as the dialog's download-button listener, which opens the given URL through an
 * ACTION_VIEW intent; the other button only closes the dialog. The activity is reached through the
 * check task's owner and its adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers the newer version: its version and size, and a button that downloads it.
 */
final class UpdateAvailableTask implements Runnable, DialogInterface.OnClickListener {
    private final UpdateCheckTask task;
    private final String text;
    private final String url;

    UpdateAvailableTask(UpdateCheckTask task, String text, String url) {
        this.task = task;
        this.text = text;
        this.url = url;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.owner.adapter.activity)
                .setIcon(2130837662)
                .setTitle(cn.zhui.client2951328.R.string.update_available)
                .setMessage(text)
                .setPositiveButton(cn.zhui.client2951328.R.string.download, this)
                .setNegativeButton(2131165222, null)
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked because this object is set only on the download
        // button.
        task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

/*
 * Shows a dialog on the content view's context after a page load fails: the server-offline text, a
 * line break, then the exception's message. Retry shows the view's progress dialog again and runs
 * view.loadContent on a new thread; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ContentShowView;

/**
 * Tells that a page of the content view could not be loaded, and offers to load it again.
 */
public final class LoadContentErrorRunnable implements Runnable {
    private final LoadContentRunnable lcr;
    private final Exception error;

    public LoadContentErrorRunnable(LoadContentRunnable lcr, Exception error) {
        this.lcr = lcr;
        this.error = error;
    }

    @Override
    public void run() {
        // Taken into a final local so the anonymous retry listener can still reach the view after
        // run returns.
        final ContentShowView view = lcr.view;
        new AlertDialog.Builder(view.context)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.md_alerttitle)
                .setMessage(view.context.getString(R.string.serveronline) + "\n" + error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        view.progressDialog.show();
                        // A new thread each time, so the load never blocks the thread that handles
                        // the click.
                        new Thread(view.loadContent).start();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}

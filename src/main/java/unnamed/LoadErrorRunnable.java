/*
 * Shows a dialog with the server-offline text and the exception's message after the home fails to
 * load.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * Tells that the home could not be loaded, and offers to retry.
 */
public final class LoadErrorRunnable implements Runnable {
    final StartUpMonitor monitor;
    private final Exception error;

    public LoadErrorRunnable(StartUpMonitor monitor, Exception error) {
        this.monitor = monitor;
        this.error = error;
    }

    @Override
    public final void run() {
        // setCancelable(false) blocks the back key, so the dialog closes only through its one
        // button, a HomeRetryListener built around this runnable.
        new AlertDialog.Builder(monitor.activity)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(monitor.activity.getString(cn.zhui.client2951328.R.string.serveronline) + "\n" + error.getMessage())
                .setCancelable(false)
                .setPositiveButton(cn.zhui.client2951328.R.string.retry, new HomeRetryListener(this))
                .show();
    }
}

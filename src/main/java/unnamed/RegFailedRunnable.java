package unnamed;

import android.app.AlertDialog;

/**
 * Shows the backend's reason when the automatic registration is refused, or the error when its
 * request failed.
 */
final class RegFailedRunnable implements Runnable {
    private final RegisterTask task;

    RegFailedRunnable(RegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // A non-null task.result means the backend answered and refused; otherwise task.error is
        // read, so it must be set.
        new AlertDialog.Builder(task.context)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(task.result != null ? task.result.status.message
                        : task.context.getString(cn.zhui.client2951328.R.string.serveronline) + "\n" + task.error.getMessage())
                .setPositiveButton(2131165221, null)
                .show();
    }
}

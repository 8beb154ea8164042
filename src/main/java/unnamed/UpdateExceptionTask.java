/*
 * Shows a long toast in the options activity made of the update_failed string, a space and the
 * error's message; an exception without a message appends the word null.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells that the update check failed.
 */
final class UpdateExceptionTask implements Runnable {
    private final UpdateCheckTask task;
    private final Exception error;

    UpdateExceptionTask(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.adapter.activity, task.owner.adapter.activity.getString(cn.zhui.client2951328.R.string.update_failed) + " " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}

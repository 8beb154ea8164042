/*
 * Shows the backend's status message from the update response as a long toast in the options
 * activity, reached through the check task's owner and adapter.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells that this is the newest version.
 */
final class UpdateNotFoundTask implements Runnable {
    private final UpdateCheckTask task;
    private final UpdateResponse response;

    UpdateNotFoundTask(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.adapter.activity, response.status.message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows the backend's text for a password change as a long toast, using the activity reached
 * through task.owner.parent. Toast needs a thread with a looper, such as the UI thread.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the backend's answer to the password change.
 */
final class ChangePasswordMessageRunnable implements Runnable {
    private final ChangePasswordRunnable task;
    private final String value;

    ChangePasswordMessageRunnable(ChangePasswordRunnable task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.parent.activity, value, Toast.LENGTH_LONG).show();
    }
}

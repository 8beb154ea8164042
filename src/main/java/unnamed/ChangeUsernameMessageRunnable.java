/*
 * Shows the backend's reply to a user name change as a long toast. The toast needs the activity
 * held by task.owner.parent and a thread with a looper.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the backend's answer to the user name change.
 */
final class ChangeUsernameMessageRunnable implements Runnable {
    private final ChangeUsernameRunnable task;
    private final String value;

    ChangeUsernameMessageRunnable(ChangeUsernameRunnable task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.parent.activity, value, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows the message in the backend's status as a long toast, on the activity behind the task's
 * owners.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows why the backend refused the log-in.
 */
final class LoginFailedRunnable implements Runnable {
    private final LoginRunnable task;
    private final ApiResponse value;

    LoginFailedRunnable(LoginRunnable task, ApiResponse value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.owner.activity, value.status.message, Toast.LENGTH_LONG).show();
    }
}

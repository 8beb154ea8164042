/*
 * Shows a long toast: the server-offline text, one space, then the failed request's exception
 * message.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells that the log-in request failed.
 */
final class LoginErrorRunnable implements Runnable {
    private final LoginRunnable task;
    private final Exception value;

    LoginErrorRunnable(LoginRunnable task, Exception value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        // The activity is reached through the task's owner, then that owner's owner.
        Toast.makeText(task.owner.owner.activity, task.owner.owner.activity.getString(cn.zhui.client2951328.R.string.serveronline) + " " + value.getMessage(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Toasts the failure of a user name change on the activity reached through task.owner.parent: the
 * serveronline string, a space, then the exception's message.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells that the user name change request failed.
 */
final class ChangeUsernameErrorRunnable implements Runnable {
    private final ChangeUsernameRunnable task;
    private final Exception value;

    ChangeUsernameErrorRunnable(ChangeUsernameRunnable task, Exception value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        // A null message shows as the text "null".
        Toast.makeText(task.owner.parent.activity, task.owner.parent.activity.getString(cn.zhui.client2951328.R.string.serveronline) + " " + value.getMessage(), Toast.LENGTH_LONG).show();
    }
}

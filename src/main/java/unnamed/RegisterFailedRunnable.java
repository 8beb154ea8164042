package unnamed;

import android.widget.Toast;

/**
 * Tells why the registration failed: the backend's reason, or the failed request.
 */
final class RegisterFailedRunnable implements Runnable {
    private final RegisterRequestRunnable task;
    private final String value;

    RegisterFailedRunnable(RegisterRequestRunnable task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public final void run() {
        // The toast needs the form activity's UI thread; value is the finished message.
        Toast.makeText(task.listener.form.activity, value, Toast.LENGTH_LONG).show();
    }
}

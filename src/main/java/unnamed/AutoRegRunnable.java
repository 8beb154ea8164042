package unnamed;

/**
 * Registers a new account on the first start, when the app is set to register on its own.
 */
final class AutoRegRunnable implements Runnable {
    private final StartUpMonitor monitor;

    AutoRegRunnable(StartUpMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // Only starts the task with the monitor's activity; the task does the registering.
        new RegisterTask(monitor.activity).execute();
    }
}

package unnamed;

import cn.zhui.client2951328.main;

/**
 * Shows the home's loading state while start-up checks the login.
 */
final class StartUpPreRunnable implements Runnable {
    private final StartUpMonitor monitor;

    StartUpPreRunnable(StartUpMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // Only turns loading on. This runnable never turns it off.
        main.setContentLoading(monitor.activity, true);
    }
}

/*
 * Runs on a worker thread: builds the Home URL from the base URL, page extension and common
 * parameters, fetches and parses it, then posts the outcome to main's handler so that showContent
 * or the status message runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client2951328.main;

/**
 * Loads the home definition off the UI thread and hands it to the home; a failed request shows
 * the load-error dialog with its retry.
 */
public final class HomeLoadRunnable implements Runnable {
    private final main activity;

    public HomeLoadRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            String url = AppConfig.getBaseUrl(activity, "") + "/client/Home." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
            // A timeout of 0 makes HttpClient use its defaults of 15000 ms to connect and 30000 ms
            // to read.
            final HomeConfig home = new HomeConfig(HttpClient.request(activity, url, 0, false, false));
            main.getHandler().post(new Runnable() {
                public void run() {
                    if (home.status.success) {
                        activity.showContent(home);
                    } else {
                        // A failure reported by the backend clears the loading state before the
                        // status message is shown.
                        main.setContentLoading(activity, false);
                        ActionItemLauncher.showError(activity, home.status.message, home.status);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Network and parse errors both end here; the loading state is cleared and the
            // retrying error dialog is posted with the exception.
            main.setContentLoading(activity, false);
            main.getHandler().post(new LoadErrorRunnable(activity.monitor, e));
        }
    }
}

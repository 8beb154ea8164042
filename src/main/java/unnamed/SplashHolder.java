package unnamed;

import cn.zhui.client2951328.PhoneGap;

/**
 * Starts the hybrid container: loads the splash config and shows the splash; once its icon is in,
 * times its hiding; once it is gone, registers the plugin and opens the intent's URL.
 */
public final class SplashHolder implements Runnable {
    final PhoneGap gap;

    public SplashHolder(PhoneGap gap) {
        this.gap = gap;
    }

    /**
     * Waits on latches, so it must run off the UI thread. The view work is posted to the handler.
     */
    public void run() {
        try {
            gap.splashConfig = new WebAppInfo(gap, HttpClient.request(gap, AppConfig.getBaseUrl(gap, "/webapp/Splash."
                    + AppConfig.pageExtension + "?") + AppConfig.getCommonParams(gap), 0, true, false));
            gap.handler.post(new SplashLayoutRunnable(this));
            // Only types 0 and 1 show an icon, so only they wait for the icon task's count-down.
            if (gap.splashConfig.type == 0 || gap.splashConfig.type == 1) {
                PhoneGap.getIconLatch().await();
            }
            gap.handler.post(new DelayedHideRunnable(this));
            PhoneGap.getSplashLatch().await();
        } catch (Exception e) {
            AlertHelper.log("splash: " + e);
        }
        // These run even when the splash request or a wait failed, so the container still starts.
        gap.handler.post(new PluginRegisterRunnable(this));
        gap.handler.post(new IntentUrlRunnable(this));
    }
}

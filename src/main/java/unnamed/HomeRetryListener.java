/*
 * Handles the retry button of the load-error dialog by starting content loading again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.main;

/**
 * 点击“重试”的事件处理
 */
final class HomeRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable parent;

    HomeRetryListener(LoadErrorRunnable errorRunnable) {
        parent = errorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertHelper.log("loadContent Start 5");
        // Loading is marked active first. Then the activity's load runnable runs on a fresh
        // thread, so the dialog's click handler on the UI thread returns at once.
        main.setContentLoading(parent.monitor.activity, true);
        new Thread(main.getLoadContentRunnable(parent.monitor.activity)).start();
    }
}

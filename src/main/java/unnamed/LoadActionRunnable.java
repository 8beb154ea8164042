/*
 * Launches one action item, with no surrounding group, when run.
 */
package unnamed;

import cn.zhui.client2951328.main;

public final class LoadActionRunnable implements Runnable {
    private main activity;
    private ActionItem item;

    public LoadActionRunnable(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        ActionItemLauncher.launch(this.activity, this.item, null);
    }
}

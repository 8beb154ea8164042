/*
 * Handles a tap on the start icon by launching the first item of its load task's list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.main;

/**
 * 自定义图标的点击事件处理
 */
final class StartIconClickListener implements View.OnClickListener {
    private StartIconLoadTask iconTask;

    StartIconClickListener(StartIconLoadTask task) {
        iconTask = task;
    }

    @Override
    public final void onClick(View v) {
        if (iconTask.items.size() > 0) {
            ActionItemLauncher.launch(iconTask.activity, (ActionItem) iconTask.items.get(0), null);
            // The pending hide runnable is removed and the icon is hidden at once, so the hide
            // runnable does not run later on an icon that is already gone.
            main.getHandler().removeCallbacks(main.getHideIconRunnable(iconTask.activity));
            main.getIconView(iconTask.activity).setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the serveronline error through ActionItemLauncher on the activity that hosts the task's
 * comment list view.
 */
package unnamed;

import android.app.Activity;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopCommentListView;

/**
 * Says that the comments could not be loaded.
 */
final class CommentLoadError implements Runnable {
    private final WeShopCommentLoadTask task;

    CommentLoadError(WeShopCommentLoadTask task) {
        this.task = task;
    }

    public void run() {
        // The view's context must be an Activity; otherwise the cast throws.
        Activity activity = (Activity) WeShopCommentListView.getContext(task.view);
        ActionItemLauncher.showError(activity, activity.getString(R.string.serveronline), null);
    }
}

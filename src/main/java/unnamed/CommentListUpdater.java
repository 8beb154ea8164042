/*
 * Refreshes the comment list of the task's view, and shows its footer only when the footer status
 * is not marked as successful.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopCommentListView;

/**
 * Shows the loaded comments, and the footer while more pages follow.
 */
final class CommentListUpdater implements Runnable {
    private final WeShopCommentLoadTask task;

    CommentListUpdater(WeShopCommentLoadTask task) {
        this.task = task;
    }

    public void run() {
        WeShopCommentListView.getCommentAdapter(task.view).notifyDataSetChanged();
        // A status of success hides the footer; any other status keeps it visible.
        WeShopCommentListView.getFooter(task.view).setVisibility(WeShopCommentListView.getFooterStatus(task.view).success ? View.GONE : View.VISIBLE);
    }
}

/*
 * Marks the task's upload item as failed on the view's handler: progress goes back to 0, the error
 * flag becomes 1, and the adapter redraws.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {
    private ImageUploadTask task;

    UploadFailedRunnable(ImageUploadTask imageUploadTask) {
        this.task = imageUploadTask;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getImageAdapter(this.task.view).getUploadItem(this.task.index).progress = 0;
        WeShopEvaluationView.getImageAdapter(this.task.view).getUploadItem(this.task.index).errorFlag = 1;
        WeShopEvaluationView.getImageAdapter(this.task.view).notifyDataSetChanged();
    }
}

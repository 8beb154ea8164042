/*
 * Runnable that calls refreshComments on its comment list view, so the refresh can be handed to a
 * handler or a thread.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopCommentListView;

public final class WeShopCommentRefreshTask implements Runnable {
    
    private WeShopCommentListView view;

    @Override
    public final void run() {
        WeShopCommentListView.refreshComments(view);
    }

    public WeShopCommentRefreshTask(WeShopCommentListView view) {
        this.view = view;
    }

}

/*
 * Switches a shop comment list between all comments and the user's own comments, loading the other
 * mode on each run. The view's self-mode flag picks the query and is flipped afterwards. A
 * successful page updates the paging state and footer, replaces the shared comment list and posts
 * an adapter refresh to the handler. An exception posts a load error to the handler instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopCommentListView;

import java.util.ArrayList;

public final class WeShopCommentLoadTask implements Runnable {
    
    final WeShopCommentListView view;

    @Override
    public final void run() {
        try {
            CommentPage page;
            // The flag names the mode being left. When it is set, the base query is used and the
            // flag is cleared. Otherwise "&self=1" is appended, e.g. base "id=5" becomes
            // "id=5&self=1", and the flag is set.
            if (WeShopCommentListView.isSelfMode(view)) {
                WeShopCommentListView.getRequest(view).query =
                                WeShopCommentListView.getBaseQuery(view);
                page = AlertHelper.loadComments(WeShopCommentListView.getContext(view),
                                WeShopCommentListView.getRequest(view).query, 1, 20);
                WeShopCommentListView.setSelfMode(view, false);
            } else {
                WeShopCommentListView.getRequest(view).query =
                                WeShopCommentListView.getBaseQuery(view) +
                                "&self=1";
                page = AlertHelper.loadComments(WeShopCommentListView.getContext(view),
                                WeShopCommentListView.getRequest(view).query, 1, 20);
                WeShopCommentListView.setSelfMode(view, true);
            }
            // When the status fails, only the query and the mode flag set above have changed.
            if (page.status.success) {
                WeShopCommentListView.setPageCount(view, page.paging.pageCount);
                WeShopCommentListView.setCurrentPage(view, page.paging.pageNo);
                // The footer status marks the last page: pageNo 3 of pageCount 3 sets it true, and
                // 1 of 3 sets it false.
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getFooterStatus(view).success = true;
                } else {
                    WeShopCommentListView.getFooterStatus(view).success = false;
                }
                // Only a non-empty page replaces the list. The refresh is posted only when an
                // adapter exists, and it runs on the handler's thread.
                if (page.comments.size() > 0) {
                    WeShopCommentListView.getCommentList(view).clear();
                    for(Comment c : (ArrayList<Comment>) page.comments){
                        WeShopCommentListView.getCommentList(view).add(c);
                    }
                    if (WeShopCommentListView.getCommentAdapter(view) != null) {
                        WeShopCommentListView.getHandler(view).post(new CommentListUpdater(this));
                    }
                } else {
                    // An empty page restores the base query and shows a short toast, leaving the
                    // old comments in place.
                    WeShopCommentListView.getRequest(view).query =
                                    WeShopCommentListView.getBaseQuery(view);
                    Toast.makeText(WeShopCommentListView.getContext(view),
                                    WeShopCommentListView.getContext(view).getResources().getString(
                                                    R.string.not_able_do),
                                    Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(view).post(new CommentLoadError(this));
        }
    }
    
    public WeShopCommentLoadTask(WeShopCommentListView v){
        view = v;
    }
}

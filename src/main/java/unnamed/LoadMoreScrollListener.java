/*
 * Scroll listener that starts loading the next page when the grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2951328.view.CListGridView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private CListGridView gridView;

    public LoadMoreScrollListener(CListGridView gv) {
        gridView = gv;
    }

    @Override
 public final void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount,int totalItemCount) {
        // This fires only when the items overflow the screen, the last item is visible, and the
        // first visible position differs from the one that last triggered, so repeated events at
        // the same end spot start at most one load. For example, with 12 visible of 40 and first
        // visible at 28, 28 + 12 = 40 triggers once.
        if (visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount == totalItemCount
                && firstVisibleItem != CListGridView.getLastFirstVisible(gridView)) {
            // The position is recorded even when no page is left or a load is already running.
            CListGridView.setLastFirstVisible(gridView,firstVisibleItem);
            if (CListGridView.getPageIndex(gridView) < CListGridView.getPageCount(gridView)) {
                if (!CListGridView.isLoading(gridView)) {
                    // Clear-on-load is turned off so the next page is appended to the current
                    // items.
                    CListGridView.setClearOnLoad(gridView, false);
                    CListGridView.nextPage(gridView);
                    CListGridView.getProgressDialog(gridView).show();
                    new Thread(CListGridView.getFetchRunnable(gridView)).start();
                }
            }

        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

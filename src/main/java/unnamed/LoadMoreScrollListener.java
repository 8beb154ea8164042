package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2951328.view.CListGridView;

/**
 * Loads the next page once the list is scrolled to its end.
 */
public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private CListGridView gridView;

    public LoadMoreScrollListener(CListGridView gv) {
        gridView = gv;
    }

    @Override
 public final void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount,int totalItemCount) {
        // Fires only when the list overflows the screen, the last item is visible, and this
        // first-visible position was not handled before. That stops the same scroll end from
        // loading twice.
        if (visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount == totalItemCount
                && firstVisibleItem != gridView.getLastFirstVisible(gridView)) {
            gridView.setLastFirstVisible(gridView,firstVisibleItem);
            // Stops at the last page, and also while a load is already running.
            if (gridView.getPageIndex(gridView) < gridView.getPageCount(gridView)) {
                if (!gridView.isLoading(gridView)) {
                    // False here means the new page is appended, not swapped in.
                    gridView.setClearOnLoad(gridView, false);
                    gridView.nextPage(gridView);
                    gridView.getProgressDialog(gridView).show();
                    new Thread(gridView.getFetchRunnable(gridView)).start();
                }
            }

        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

package unnamed;

import cn.zhui.client2951328.view.CListGridView;

import java.util.Iterator;

/**
 * Runs after a successful fetch. It merges the fetched page into the grid's lists and rebinds the
 * adapters.
 */
public final class DataLoadRunnable implements Runnable {

    private CListGridView gridView;

    public DataLoadRunnable(CListGridView gv) {
        gridView = gv;
    }

    public final void run() {
        // Clear-on-load is set when navigation restarts at page 1, so the old items are dropped
        // first.
        if (gridView.isClearOnLoad(gridView)) {
            (gridView.getImageItems(gridView)).clear();
            (gridView.getGridItems(gridView)).clear();
        }

        // When both lists are empty this counts as a first load. Either way the tabs are built
        // from the page.
        if (((gridView.getImageItems(gridView)).size() <= 0)
                && ((gridView.getGridItems(gridView)).size() <= 0)) {
            gridView.initTabs((gridView.getPageData(gridView)).tabs);
        } else {
            gridView.initTabs(
                    (gridView.getPageData(gridView)).tabs);
        }

        // Image items take priority. Grid items are read only when the page has no image items.
        if ((gridView.getPageData(gridView)).imageItems.size() > 0) {
            for (final Iterator iteratorIm = (gridView.getPageData(gridView)).imageItems.iterator();
                 iteratorIm.hasNext(); (gridView.getImageItems(gridView)).add((ImageItem) iteratorIm.next())) {
            }
            // A later page keeps the adapter and only refreshes it, because the adapter already
            // holds the grid's list. Page 1 gets a new adapter.
            if (gridView.getPageIndex(gridView) > 1) {
                try {
                    // The cast fails when a different adapter is attached. The exception is
                    // swallowed and the list is not refreshed.
                    ResultGridAdapter adapter = (ResultGridAdapter)gridView.getGridView(gridView).getAdapter();
                    (adapter).items = (gridView.getImageItems(gridView));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {

                gridView.getGridView(gridView).setAdapter(new ResultGridAdapter(gridView, gridView
                        .getActivity(gridView)));
            }

        } else if ((gridView.getPageData(gridView) ).gridItems.size() > 0) {
            for (final Iterator iteratorGI = (gridView.getPageData(gridView)).gridItems.iterator();
                 iteratorGI.hasNext(); (gridView.getGridItems(gridView)).add((GridItem) iteratorGI
                    .next())) {
            }
            if (gridView.getPageIndex(gridView) > 1) {
                try {
                    ImageGridAdapter adapter = (ImageGridAdapter) gridView.getGridView(gridView)
                            .getAdapter();
                    (adapter).items = (gridView.getGridItems(gridView));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                gridView.getGridView(gridView).setAdapter(new ImageGridAdapter(gridView, gridView
                        .getActivity(gridView)));
            }
        }
        // Loading is cleared before the dialog is dismissed, so a scroll can start the next page
        // right away.
        gridView.setLoading(gridView, false);
        (gridView.getActivity(gridView)).applyPageData(gridView.getPageData(gridView));
        (gridView.getProgressDialog(gridView)).dismiss();
    }
}

/*
 * Merges a freshly fetched page, which a FetchRunnable stored on the grid view, into the view's
 * accumulated lists and refreshes the grid, so it must run after that fetch. If clear-on-load is
 * set, the image and grid item lists are emptied first. Tabs are then initialised when both lists
 * are empty and updated otherwise. Image items take precedence: when the page carries any, only
 * they are appended and shown through ResultGridAdapter; otherwise grid items are appended and
 * shown through ImageGridAdapter. At the end the loading flag is cleared, the page data is handed
 * to the activity and the progress dialog is dismissed.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

import java.util.Iterator;

public final class DataLoadRunnable implements Runnable {

    private CListGridView gridView;

    public DataLoadRunnable(CListGridView gv) {
        gridView = gv;
    }

    public final void run() {
        // Clearing happens before the emptiness test below, so a cleared load always takes the
        // initTabs path.
        if (CListGridView.isClearOnLoad(gridView)) {
            (CListGridView.getImageItems(gridView)).clear();
            (CListGridView.getGridItems(gridView)).clear();
        }

        if (((CListGridView.getImageItems(gridView)).size() <= 0)
                && ((CListGridView.getGridItems(gridView)).size() <= 0)) {
            gridView.initTabs((CListGridView.getPageData(gridView)).tabs);
        } else {
            CListGridView.updateTabs(gridView,
                    (CListGridView.getPageData(gridView)).tabs);
        }

        if ((CListGridView.getPageData(gridView)).imageItems.size() > 0) {
            // The loop body is empty, and each element is appended in the update clause.
            for (final Iterator iteratorIm = (CListGridView.getPageData(gridView)).imageItems.iterator();
                 iteratorIm.hasNext(); (CListGridView.getImageItems(gridView)).add((ImageItem) iteratorIm.next())) {
            }
            // Past page one the existing adapter is reused and pointed at the accumulated list.
            // Any failure here, such as an adapter of another type, is swallowed and the grid
            // keeps its old data. Page one gets a new adapter instead.
            if (CListGridView.getPageIndex(gridView) > 1) {
                try {
                    ResultGridAdapter adapter = (ResultGridAdapter)CListGridView.getGridView(gridView).getAdapter();
                    (adapter).items = (CListGridView.getImageItems(gridView));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {

                CListGridView.getGridView(gridView).setAdapter(new ResultGridAdapter(gridView, CListGridView
                        .getActivity(gridView)));
            }

        } else if ((CListGridView.getPageData(gridView) ).gridItems.size() > 0) {
            for (final Iterator iteratorGI = (CListGridView.getPageData(gridView)).gridItems.iterator();
                 iteratorGI.hasNext(); (CListGridView.getGridItems(gridView)).add((GridItem) iteratorGI
                    .next())) {
            }
            if (CListGridView.getPageIndex(gridView) > 1) {
                try {
                    ImageGridAdapter adapter = (ImageGridAdapter) CListGridView.getGridView(gridView)
                            .getAdapter();
                    (adapter).items = (CListGridView.getGridItems(gridView));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getGridView(gridView).setAdapter(new ImageGridAdapter(gridView, CListGridView
                        .getActivity(gridView)));
            }
        }
        // These steps run whether or not the page had items, so the dialog is closed even for an
        // empty page.
        CListGridView.setLoading(gridView, false);
        (CListGridView.getActivity(gridView)).applyPageData(CListGridView.getPageData(gridView));
        (CListGridView.getProgressDialog(gridView)).dismiss();
    }
}

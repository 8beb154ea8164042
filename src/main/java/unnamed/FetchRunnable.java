package unnamed;

import cn.zhui.client2951328.view.CListGridView;

/**
 * Fetches the current page on a background thread.
 */
public final class FetchRunnable implements Runnable {

    final CListGridView gridView;

    public FetchRunnable(CListGridView gv) {
        gridView = gv;
    }

    public final void run() {
        // Marked as loading first, so the scroll listener won't start a second fetch.
        gridView.setLoading(gridView, true);

        try {
            // The call passes "" and 0 as fixed arguments, together with the page index and fetch
            // parameter.
            gridView.setPageData(gridView,  AlertHelper.fetchList(gridView.getActivity(gridView),
                    gridView.getActionItem(gridView),
                    "",
                    gridView.getPageIndex(gridView),
                    0,
                    gridView.getFetchParam(gridView)));
            gridView.setFetchPending(gridView, false);

            // Success shows the data. Failure posts the status to the handler, so the UI is
            // updated on its thread.
            if ((gridView.getPageData(gridView)).status.success) {
                gridView.showLoadedData(gridView);
            } else {
                ApiStatus apistatus = (gridView.getPageData(gridView)).status;
                String message = (gridView.getPageData(gridView)).status.message;
                (gridView.getHandler(gridView)).post(new PostResultRunnable(this, apistatus, message));
            }
        } catch (Exception exception) {
            (gridView.getProgressDialog(gridView)).dismiss();
            // The loading flag is cleared on error, so later scrolls or retries can fetch again.
            gridView.setLoading(gridView, false);
            (gridView.getHandler(gridView)).post(new ErrorDialogRunnable(this, exception));
        }
    }
}

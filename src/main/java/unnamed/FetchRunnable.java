/*
 * Background job that fetches one page of list data for the grid view, using the view's action
 * item, current page index and fetch parameter, and stores the result on the view. A successful
 * status hands over to showLoadedData. A failed status or an exception posts work to the view's
 * handler, so the dialogs run on that handler's thread.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

public final class FetchRunnable implements Runnable {

    final CListGridView gridView;

    public FetchRunnable(CListGridView gv) {
        gridView = gv;
    }

    public final void run() {
        // The loading flag is raised first, so scroll-triggered loads are skipped while this fetch
        // runs.
        CListGridView.setLoading(gridView, true);

        try {
            CListGridView.setPageData(gridView,  AlertHelper.fetchList(CListGridView.getActivity(gridView),
                    CListGridView.getActionItem(gridView),
                    "",
                    CListGridView.getPageIndex(gridView),
                    0,
                    CListGridView.getFetchParam(gridView)));
            // The pending flag is cleared only when the fetch returns, and it stays set if the
            // fetch throws.
            CListGridView.setFetchPending(gridView, false);

            if ((CListGridView.getPageData(gridView)).status.success) {
                CListGridView.showLoadedData(gridView);
            } else {
                ApiStatus apistatus = (CListGridView.getPageData(gridView)).status;
                String message = (CListGridView.getPageData(gridView)).status.message;
                (CListGridView.getHandler(gridView)).post(new PostResultRunnable(this, apistatus, message));
            }
        } catch (Exception exception) {
            (CListGridView.getProgressDialog(gridView)).dismiss();
            // When the fetch throws, the dialog and the loading flag are reset here, because the
            // success path that normally resets them is skipped.
            CListGridView.setLoading(gridView, false);
            (CListGridView.getHandler(gridView)).post(new ErrorDialogRunnable(this, exception));
        }
    }
}

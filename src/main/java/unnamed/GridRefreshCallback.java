/*
 * Callback that, on resume, passes the grid view's current page data to its activity again through
 * applyPageData.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

public final class GridRefreshCallback implements DataCallback {

    private CListGridView gridView;

    public GridRefreshCallback(CListGridView gv) {
        gridView = gv;
    }

    @Override
    public final void onResume() {
        (CListGridView.getActivity(gridView)).applyPageData(CListGridView.getPageData(gridView));
    }
}

/*
 * Reload callback that forwards onReload to CListGridView.reload for the grid view it was built
 * with.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

public final class GridReloadCallback implements ReloadCallback {

    private CListGridView gridView;

    public GridReloadCallback(CListGridView gv) {
        gridView = gv;
    }

    @Override
    public final void onReload() {
        CListGridView.reload(gridView);
    }
}

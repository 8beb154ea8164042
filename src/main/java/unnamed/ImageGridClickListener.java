/*
 * Click handler for an ImageGridAdapter cell. It restarts the grid at page one with the tapped
 * item's action parameter and clears the current items. It then starts the fetch on a new thread
 * behind the progress dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListGridView;

final class ImageGridClickListener implements View.OnClickListener {

    private GridItem item;
    private ImageGridAdapter adapter;

    ImageGridClickListener(ImageGridAdapter adapter1, GridItem gridItem) {
        adapter = adapter1;
        item = gridItem;
    }

    public final void onClick(View v) {
        CListGridView.setPageIndex(adapter.gridView, 1);
        // The view's action item is changed in place, and FetchRunnable reads it for this fetch
        // and for later page fetches.
        CListGridView.getActionItem(adapter.gridView).actionParam = item.actionParam;
        CListGridView.setClearOnLoad(adapter.gridView, true);
        CListGridView.getProgressDialog(adapter.gridView).show();
        (new Thread(CListGridView.getFetchRunnable(adapter.gridView))).start();
    }
}

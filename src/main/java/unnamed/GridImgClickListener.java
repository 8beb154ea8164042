package unnamed;

import android.view.View;

/**
 * Drills into a grid item. It restarts the list at page 1, using the item's parameter.
 */
final class GridImgClickListener implements View.OnClickListener {

    private GridImgTxtAdapter adapter;
    private GridItem item;

    GridImgClickListener(GridImgTxtAdapter adapter1, GridItem gridItem) {
        adapter = adapter1;
        item = gridItem;
    }

    public final void onClick(View v) {
        // Page 1 and clear-on-load together make the next load replace the list instead of
        // appending to it.
        adapter.gridView.setPageIndex(adapter.gridView, 1);
        adapter.gridView.getActionItem(adapter.gridView).actionParam = item.actionParam;
        adapter.gridView.setClearOnLoad(adapter.gridView, true);
        // The dialog is shown before the fetch thread starts, so it covers the whole fetch.
        adapter.gridView.getProgressDialog(adapter.gridView).show();
        (new Thread(adapter.gridView.getFetchRunnable(adapter.gridView))).start();
    }
}

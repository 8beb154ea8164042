/*
 * Keeps the adapter and the row's ImageItem; a click launches the item's first action through the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a tapped attribute row.
 */
final class ImageItemClickListener implements View.OnClickListener {
    private final CommodityItemAdapter adapter;
    private final ImageItem item;

    ImageItemClickListener(CommodityItemAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // Only the first action is launched; an item whose action list is empty throws
        // IndexOutOfBoundsException here.
        ActionItemLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
    }
}

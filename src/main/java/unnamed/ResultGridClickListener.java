/*
 * On a tap, chooses one of the cell's ImageItem actions and launches it through ActionItemLauncher
 * in the adapter's activity; a cell without actions ignores the tap.
 */
package unnamed;

import android.view.View;

/**
 * Opens a picture cell's action: the one marked default, else the first.
 */
final class ResultGridClickListener implements View.OnClickListener {
    private ResultGridAdapter adapter;
    private ImageItem item;

    ResultGridClickListener(ResultGridAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        if (item.actions.size() <= 0) {
            return;
        }
        // The first action is the fallback; for actions [A, B default, C] the loop stops at B.
        ActionItem action = (ActionItem) item.actions.get(0);
        for (Object a : item.actions) {
            if (((ActionItem) a).isDefault) {
                action = (ActionItem) a;
                break;
            }
        }
        ActionItemLauncher.launch(adapter.activity, action, null);
    }
}

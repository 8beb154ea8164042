/*
 * Binds one home cell's ActionItem to a click that launches it through the adapter's activity,
 * with null as the launch's third argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a home cell.
 */
final class LaunchItemClickListener implements View.OnClickListener {
    private final ItemAdapter adapter;
    private final ActionItem item;

    LaunchItemClickListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionItemLauncher.launch(adapter.activity, item, null);
    }
}

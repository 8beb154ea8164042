package unnamed;

import android.view.View;

/**
 * Options row 3: checks for a newer version off the UI thread.
 */
final class UpdateCheckClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateCheckClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new thread, so repeated clicks run checks in parallel.
        new Thread(new UpdateCheckTask(this)).start();
    }
}

/*
 * Handles a click on its row by building a dialog on the adapter's activity and showing it. The
 * message joins two strings of that activity with a full-width colon.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Options row 6: about the app, with its version.
 */
final class AboutClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    AboutClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The positive button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(adapter.activity)
                .setIcon(2130837662)
                .setTitle(cn.zhui.client2951328.R.string.app_name)
                .setMessage(adapter.activity.getString(2131165295) + "：" + adapter.activity.getString(2131165674))
                .setPositiveButton(2131165221, null)
                .show();
    }
}

/*
 * On a tap, builds a plain-text ACTION_SEND intent carrying the share_text string and starts it
 * from the options adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Options row 1: shares the app through the apps that can send text.
 */
final class ShareAppClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    ShareAppClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, adapter.activity.getString(cn.zhui.client2951328.R.string.share_text));
        // Wrapping the intent in a chooser titled with the share string lets the user pick the
        // sending app each time.
        adapter.activity.startActivity(Intent.createChooser(send, adapter.activity.getString(cn.zhui.client2951328.R.string.share)));
    }
}

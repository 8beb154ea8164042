/*
 * On a tap, shows a confirmation dialog in the options adapter's activity; its positive button
 * runs a LogoutDialogListener built around this listener, while the negative button has a null
 * listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Options row 7: asks before logging out of the shop.
 */
final class ShopLogoutClickListener implements View.OnClickListener {
    final OptionListAdapter parent;

    ShopLogoutClickListener(OptionListAdapter adapter) {
        this.parent = adapter;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(parent.activity)
                .setIcon(2130837662)
                .setTitle(cn.zhui.client2951328.R.string.dialog_default_title)
                .setMessage(cn.zhui.client2951328.R.string.shop_logout_confirm)
                .setPositiveButton(2131165221, new LogoutDialogListener(this))
                .setNegativeButton(2131165222, null)
                .show();
    }
}

/*
 * Handles a click on its row by showing the signed-in account. The message shows the username
 * saved in the private "login" preferences, plus a shop-user line when MyApplication.userName is
 * set. The positive button hands this listener on to ManageAccountDialogListener, and the negative
 * one only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2951328.MyApplication;

/**
 * Options row 5: shows the logged-in user and offers the account management.
 */
final class AccountClickListener implements View.OnClickListener {
    final OptionListAdapter parent;

    AccountClickListener(OptionListAdapter adapter) {
        this.parent = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The default is an empty string, so when no username was saved the first line ends right
        // after the colon.
        String user = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        new AlertDialog.Builder(parent.activity)
                .setIcon(2130837662)
                .setTitle(2131165283)
                .setMessage(parent.activity.getString(2131165256) + "：" + user
                        + (MyApplication.userName == null ? "" : "\n" + parent.activity.getString(cn.zhui.client2951328.R.string.shop_user) + "：" + MyApplication.userName))
                .setPositiveButton(2131165283, new ManageAccountDialogListener(this))
                .setNegativeButton(2131165222, null)
                .show();
    }
}

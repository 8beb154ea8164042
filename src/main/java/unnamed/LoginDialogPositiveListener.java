/*
 * Starts RegActivity from the activity of the listener's view and puts the boolean extra
 * "isExtends" as true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.RegActivity;

/**
 * Registers a new user from the user info screen.
 */
final class LoginDialogPositiveListener implements DialogInterface.OnClickListener {
    private final LogoutClickListener listener;

    LoginDialogPositiveListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is reached through the LogoutClickListener's view; the dialog itself is not
        // touched here.
        Intent intent = new Intent(listener.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        listener.view.activity.startActivity(intent);
    }
}

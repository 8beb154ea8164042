/*
 * Starts LoginActivity from the activity of the listener's view and puts the boolean extra
 * "isExtends" as true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.LoginActivity;

/**
 * Logs in with an existing account from the user info screen.
 */
final class LoginDialogNeutralListener implements DialogInterface.OnClickListener {
    private final LogoutClickListener listener;

    LoginDialogNeutralListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity comes from the view held by the LogoutClickListener, so that listener's
        // view must still be set at click time.
        Intent intent = new Intent(listener.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        listener.view.activity.startActivity(intent);
    }
}

package unnamed;

import android.app.AlertDialog;

/**
 * Asks a user with no stored login to log in or register; either screen returns to the home for
 * result 1.
 */
final class LoginPromptRunnable implements Runnable {
    final StartUpMonitor monitor;

    LoginPromptRunnable(StartUpMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        // Not cancelable, so back does not close it and the user must pick log-in or register.
        // Each button's listener gets this runnable so it can reach the monitor.
        new AlertDialog.Builder(monitor.activity)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(cn.zhui.client2951328.R.string.login_prompt)
                .setCancelable(false)
                .setPositiveButton(cn.zhui.client2951328.R.string.dialog_button_label_login, new LoginDialogClickListener(this))
                .setNegativeButton(cn.zhui.client2951328.R.string.dialog_button_label_reg, new RegDialogClickListener(this))
                .show();
    }
}

/*
 * Opens the login screen from a button of the login prompt's dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.LoginActivity;

/**
 * 点击“登陆”的事件处理
 */
final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    private LoginPromptRunnable parent;

    LoginDialogClickListener(LoginPromptRunnable prompt) {
        parent = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();// 创建Intent对象
        intent.setClass(this.parent.monitor.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        // The activity receives the outcome under request code 1, the same code that the prompt's
        // register button uses.
        this.parent.monitor.activity.startActivityForResult(intent, 1);
    }
}

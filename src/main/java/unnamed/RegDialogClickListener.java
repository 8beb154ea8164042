/*
 * Opens the registration screen from a button of the login prompt's dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951328.RegActivity;

/**
 * 点击“注册”的事件处理
 */
final class RegDialogClickListener implements DialogInterface.OnClickListener {
    private LoginPromptRunnable parent;

    RegDialogClickListener(LoginPromptRunnable prompt) {
        parent = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();// 创建Intent对象
        intent.setClass(this.parent.monitor.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        // The result comes back under request code 1, the same code the login button uses, so the
        // two results are not told apart by that code.
        this.parent.monitor.activity.startActivityForResult(intent, 1);
    }
}

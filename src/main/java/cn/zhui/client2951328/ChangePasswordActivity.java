/*
 * Runs the base setup, then replaces the content with a password view given this activity twice;
 * the static getter hands out the inherited main-thread handler.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * Changes the password of the logged-in account.
 */
public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordView(this, this));
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}

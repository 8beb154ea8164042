/*
 * Runs the base setup, then replaces the content with a user-name view given this activity twice;
 * the static getter hands out the inherited main-thread handler.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * Changes the user name of the logged-in account.
 */
public class ChangeUsernameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameView(this, this));
    }

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }
}

package cn.zhui.client2951328;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Logs in with a user name and password; returns OK once the login is stored.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginView(this, this));
    }

    /**
     * Exposes the handler BaseActivity holds, so code outside this class can post to the UI
     * thread.
     */
    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}

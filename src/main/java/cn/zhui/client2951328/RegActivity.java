package cn.zhui.client2951328;

import android.os.Bundle;

import unnamed.RegisterFormView;

/**
 * Registers a new account; returns OK once its login is stored.
 */
public class RegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form, its submission included, lives in RegisterFormView; this activity only hosts
        // it.
        setContentView(new RegisterFormView(this, this));
    }
}

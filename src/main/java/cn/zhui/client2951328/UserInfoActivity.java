package cn.zhui.client2951328;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows the stored account and logs it out on this device.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen, the log-out included, is built by UserInfoView; this activity only hosts it.
        setContentView(new UserInfoView(this, this));
    }
}

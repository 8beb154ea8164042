/*
 * Sets its content to a ManageAccountView built from this activity. The public listView field is
 * never assigned here.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Lists the account screens.
 */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountView(this, this));
    }
}

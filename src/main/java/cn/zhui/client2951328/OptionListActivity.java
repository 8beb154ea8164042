package cn.zhui.client2951328;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The options list ("More"): share, account, notification settings, update check, cache, about
 * and shop log-out. Without the account row the icons after the first shift by one.
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public boolean shiftIcons;
    public boolean isFromUserInfo;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getString(R.string.more), null);
        shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        progressDialog = LoadingDialog.create(this);
        setContentView(new OptionListHeaderView(this, this));
        // The shop session, for the account row and the shop log-out.
        new LoginCheckTask(this).execute();
    }

    public static void setupList(OptionListActivity activity) {
        ArrayList items = new ArrayList();
        // Row types in display order; type 5 is left out when the "HideAccount" extra is set.
        int[] types = { 1, 5, 2, 3, 4, 6, 7 };
        // Labels pair with types by index, so option_labels needs at least seven entries in this
        // order.
        String[] labels = activity.getResources().getStringArray(R.array.option_labels);
        for (int i = 0; i < types.length; i++) {
            if (types[i] != 5 || !activity.shiftIcons) {
                items.add(new OptionItem(activity, labels[i], types[i]));
            }
        }
        // listView must be assigned before this runs.
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}

/*
 * Shows the receiver address list from a layout, but sets its state in two steps. The constructor
 * only finds the add button and the list. setReceiverInfo then stores the activity and result,
 * builds the loading dialog, registers a result handler and runs the init task. Reloading runs a
 * ReceiverListLoader on a new thread, and redrawing posts to the activity's handler.
 */
package cn.zhui.client2951328.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverListLoader;
import unnamed.ReceiverListResult;
import unnamed.ReceiverMgtInitTask;
import unnamed.ReceiverMgtResultHandler;

/**
 * The user's receiver addresses: a row selects or modifies one, the add button opens the form.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private Dialog loadingDialog;
    private ReceiverListResult receiverList;
    private final View addButton;
    private final ListView listView;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
        inflate(context, R.layout.wsh_receiver_mgt, this);
        addButton = findViewById(R.id.wsh_receiver_add);
        listView = (ListView) findViewById(R.id.wsh_receiver_list);
    }

    /**
     * Must precede every static helper that uses the activity or dialog, since both are null until
     * here.
     */
    public void setReceiverInfo(BaseActivity activity, ReceiverListResult result) {
        this.activity = activity;
        receiverList = result;
        loadingDialog = LoadingDialog.create(activity);
        activity.addListener(new ReceiverMgtResultHandler(this));
        // run() is called directly, so the init task runs on the calling thread before this method
        // returns.
        new ReceiverMgtInitTask(this).run();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
        return v.activity;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressMgtView v) {
        return v.loadingDialog;
    }

    public static ReceiverListResult getReceiverList(WeShopReceiverAddressMgtView v) {
        return v.receiverList;
    }

    public static void setReceiverList(WeShopReceiverAddressMgtView v, ReceiverListResult result) {
        v.receiverList = result;
    }

    /** Redraws the rows from the current list, on the UI thread. */
    public static void showReceiverList(final WeShopReceiverAddressMgtView v) {
        v.activity.handler.post(new Runnable() {
            // No adapter is set in this class; one must already be on the list and be a
            // BaseAdapter, or the cast fails.
            public void run() {
                ((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /** Fetches the list again on a worker thread. */
    public static void loadReceiverList(WeShopReceiverAddressMgtView v) {
        // Each call starts its own thread and returns at once.
        new Thread(new ReceiverListLoader(v)).start();
    }

    public static View getAddButton(WeShopReceiverAddressMgtView v) {
        return v.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView v) {
        return v.listView;
    }
}

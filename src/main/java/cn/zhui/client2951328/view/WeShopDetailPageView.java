/*
 * Loads a shop's detail off the UI thread, then builds the page from it. load starts an AsyncTask
 * whose background step requests the detail and returns null on any exception. onPostExecute hands
 * the result to show, which runs on the UI thread. show either reports an error or sets the header
 * title, adds one text row per entry, and adds a button labelled with the third entry's title.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.DetailEntry;
import unnamed.DetailPageClickListener;
import unnamed.ShopDetail;

/**
 * A shop's detail page: its entries as rows, and a button that opens the third (the shop home).
 */
public class WeShopDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ShopDetail detail;

    public WeShopDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Loads the detail of the action's shop, then shows it. */
    public void load(final BaseActivity activity, final ActionItem item) {
        this.activity = activity;
        // doInBackground runs on a worker thread, and onPostExecute runs on the UI thread.
        new AsyncTask<Object, Object, ShopDetail>() {
            protected ShopDetail doInBackground(Object... params) {
                try {
                    return new ShopDetail(AlertHelper.shopRequest(activity, "/weshop/shop/WsShopDetail", item.actionParam));
                } catch (Exception e) {
                    // Any failure is logged and becomes null, and show turns null into the server
                    // error.
                    AlertHelper.log("shop detail: " + e);
                    return null;
                }
            }

            protected void onPostExecute(ShopDetail result) {
                show(result);
            }
        }.execute();
    }

    void show(ShopDetail result) {
        // A null result shows the serveronline string with no status. A result whose status is not
        // a success shows that status's message and passes the status along.
        if (result == null || !result.status.success) {
            ActionItemLauncher.showError(activity, result == null ? activity.getString(R.string.serveronline) : result.status.message, result == null ? null : result.status);
            return;
        }
        detail = result;
        activity.setHeaderTitle(result.title, null);
        // entries holds plain Objects, so each one is cast to DetailEntry.
        for (Object entry : result.entries) {
            TextView row = new TextView(getContext());
            // A row reads as the title, two spaces, then the text.
            row.setText(((DetailEntry) entry).title + "  " + ((DetailEntry) entry).text);
            row.setPadding(16, 16, 16, 16);
            addView(row);
        }
        Button button = new Button(getContext());
        // The button takes its label from the third entry, so entries must hold at least three
        // items or get(2) throws.
        button.setText(((DetailEntry) result.entries.get(2)).title);
        button.setOnClickListener(new DetailPageClickListener(this));
        addView(button);
    }

    public static ShopDetail getDetail(WeShopDetailPageView v) { return v.detail; }
    public static BaseActivity getActivity(WeShopDetailPageView v) { return v.activity; }
}

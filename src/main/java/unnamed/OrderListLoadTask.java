/*
 * Fetches the first page of orders in the background, then on the UI thread reports a failure or
 * presents the list. The loading dialog is shown in the constructor and dismissed before any
 * branch of onPostExecute, so the task must be built on the UI thread. Below 0 fills the
 * container, 0 starts BaseActivity, 1 starts it with request code 60234, and higher modes only
 * close the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.WeShopMyOrderView;

/**
 * Loads the first page of the user's orders of an order filter (action 232, "FilterType=N"), then
 * opens it by mode: 0 starts the host, 1 starts it for a result, below 0 shows it in the container.
 */
public final class OrderListLoadTask extends AsyncTask {
    private final Context context;
    private final ActionItem item;
    private final int mode;
    private final InnerItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog loadingDialog;

    public OrderListLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    protected Object doInBackground(Object[] params) {
        try {
            // The action's parameter string gets page 1 and size 20 appended, so "FilterType=2"
            // becomes "FilterType=2&CurrentPage=1&PageSize=20".
            return new OrderList(AlertHelper.shopRequest(context, "/weshop/order/WsOrderList", item.actionParam + "&CurrentPage=1&PageSize=20"));
        } catch (Exception e) {
            AlertHelper.log("orders: " + e);
            // Any failure, in the request or in parsing, is logged and becomes null; onPostExecute
            // then shows the server-offline text.
            return null;
        }
    }

    protected void onPostExecute(Object object) {
        loadingDialog.dismiss();
        OrderList list = (OrderList) object;
        // null means the request failed. A parsed list whose status is not successful shows the
        // backend's message with its status instead.
        if (list == null || !list.status.success) {
            // The cast needs context to be an Activity, as mode 1 does too.
            ActionItemLauncher.showError((Activity) context, list == null ? context.getString(R.string.serveronline) : list.status.message,
                    list == null ? null : list.status);
        } else if (mode < 0) {
            WeShopMyOrderView view = new WeShopMyOrderView(context);
            view.setLayoutParams(layoutParams);
            // The view gets the list through OrderViewBridge before it is added to the container
            // with the given layout params.
            new OrderViewBridge(view).setOrderList(list);
            container.addView(view);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            // The list is passed as a Serializable extra, which OrderList supports.
            intent.putExtra("OrderList", list);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        }
    }
}

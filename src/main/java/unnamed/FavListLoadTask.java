/*
 * Loads the first page of a favourite item list over HTTP in the background while a loading dialog
 * is shown, then presents it. The constructor shows the dialog; loadFavList builds the request URL
 * from the action item's parameters and stores the parsed page in result. onPostExecute then
 * either opens BaseActivity with the list and action details as extras or adds a CListView to the
 * given container, depending on mode. A null result or a failed status shows an error instead, and
 * the dialog is dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private Context context;
    private ActionItem item;
    private ListPageData result;
    private LoadingDialog loadingDialog;
    /**
     * 0 starts the activity, 1 starts it for a result with request code 60234, other non-negative
     * values build the intent but start nothing, and negative values show the list inline.
     */
    private int mode;
    private RelativeLayout.LayoutParams layoutParams;
    private InnerItem innerItem;
    private LayoutRelative container;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadFavList();
    }

    @Override
    protected final void onPostExecute(Object object) {
        ListPageData loaded = (ListPageData) object;
        // Reads the field rather than the parameter; both refer to the same object, because
        // loadFavList returns the field.
        if (this.result != null) {
            if (this.result.status.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ListInfo", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zid);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the opened list is not kept in the back stack.
                    if (!this.item.keepHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // negative mode: show the list inline in the given container
                    CListView listView = new CListView(this.context);
                    listView.setLayoutParams(this.layoutParams);
                    listView.bind((BaseActivity) this.context, this.item, this.result);
                    this.container.addView(listView);
                }
            } else {
                ActionItemLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            // A missing response, left by an exception in loadFavList, is reported with a generic
            // string resource.
            ActionItemLauncher.showError((Activity) this.context, this.context.getString(2131165199), null);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(loaded);
    }

    public FavListLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is built, before execute is called.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    private ListPageData loadFavList() {
        try {
            Context context = this.context;
            // With actionParam "a=1" the query becomes ?a=1&CurrentPage=1&PageSize=20, followed by
            // the common parameters.
            String listUrl = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemFavList." + AppConfig.pageExtension + "?" + this.item.actionParam + "&CurrentPage=1" + "&PageSize=20" + AppConfig.getCommonParams(context);
            this.result = new ListPageData(HttpClient.request(this.context, listUrl, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            // result stays null on this path, and onPostExecute reports that as an error.
            this.loadingDialog.dismiss();
        }
        return this.result;
    }
}

/*
 * AsyncTask that fetches a page for an action item off the main thread and then shows it on the
 * main thread. The constructor shows a loading dialog at once, and doInBackground picks the fetch
 * call by the item's view type. Depending on openMode, onPostExecute either starts BaseActivity
 * with the result in the intent or builds a detail view for the view type and adds it to the given
 * container. A failed status or a missing result shows an error, and the dialog is dismissed in
 * every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.CommodityDetailPageView;
import cn.zhui.client2951328.view.ContentShowView;
import cn.zhui.client2951328.view.PersonDetailPageView;
import cn.zhui.client2951328.view.WeiboDetailPageView;

public final class OpenPageTask extends AsyncTask {

    /**
     * Written on the background thread by fetchContent and read by onPostExecute. It stays null if
     * the fetch throws on a fresh task.
     */
    private HtmlPageInfo result;
    private Intent intent;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * 0 starts the activity, 1 starts it for a result, and negative values embed a view in the
     * container; any other positive value opens nothing.
     */
    private int openMode;
    private Context context;
    private InnerItem innerItem;
    private ActionItem actionItem;
    private String extraParam;
    private LoadingDialog progressDialog;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        return fetchContent();
    }

    protected final void onPostExecute(Object paramHtmlPageInfo) {
        HtmlPageInfo pageInfo = (HtmlPageInfo) paramHtmlPageInfo;
        // The field is checked here; it holds the same object that doInBackground returned as the
        // argument.
        if (result != null)
            if (result.status.success) {
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", result);
                    intent.putExtra("ActionItem", actionItem);
                    // Besides the whole item, its identifying fields are added as separate extras.
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When history is not kept, the page stays off the back stack.
                    if (!actionItem.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Both branches require a success status, and the openMode 1 branch also needs
                    // the context to be an Activity for the cast.
                    if (openMode == 0)
                        context.startActivity(intent);
                    else if (openMode == 1)
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                } else {
                    // View types 2, 3 and 301 get dedicated detail views; type 0 and every
                    // unlisted type embed a ContentShowView. This path casts the context to
                    // BaseActivity and needs a non-null container.
                    switch (actionItem.viewType) {
                        case 0://转跳到正文
                    	ContentShowView conView = new ContentShowView(context);
                            conView.setLayoutParams(layoutParams);
                            conView.init((BaseActivity) context,
                                    actionItem, result);
                            container.addView(conView);
                            break;
                        case 2:
                            CommodityDetailPageView commodityPageView = new CommodityDetailPageView(
                                    context);
                            commodityPageView.setLayoutParams(layoutParams);
                            commodityPageView.bind((BaseActivity) context,
                                    actionItem, result);
                            container.addView(commodityPageView);
                            break;
                        case 3:
                            WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
                                    context);
                            weiboDetailPageView.setLayoutParams(layoutParams);
                            weiboDetailPageView.bind((BaseActivity) context,
                                    actionItem, result);
                            container.addView(weiboDetailPageView);
                            break;
                        case 301:
                            PersonDetailPageView personDetailPageView = new PersonDetailPageView(
                                    context);
                            personDetailPageView.setLayoutParams(layoutParams);
                            personDetailPageView.bind((BaseActivity) context,
                                    actionItem, result);
                            container.addView(personDetailPageView);
                            break;
                        default:
                          ContentShowView conView2 = new ContentShowView(context);
                            conView2.setLayoutParams(layoutParams);
                            conView2.init((BaseActivity) context,
                                    actionItem, result);
                            container.addView(conView2);
                    }
                }
            } else {
                // A failed status passes its own message and status to the error display. A null
                // result falls back to the generic load-failed string with no status.
                ActionItemLauncher.showError((Activity) context, result.status.message,result.status);
            }
        else {
            ActionItemLauncher.showError((Activity) context,
                    context.getString(R.string.misc_message_load_failed), null);
        }
        // Dismissal comes after both branches, so the dialog opened in the constructor closes on
        // success and failure alike.
        progressDialog.dismiss();
        super.onPostExecute(pageInfo);
    }

    public OpenPageTask(Context c, ActionItem ai, String extraParam,
                        int openMode, InnerItem ii, LayoutRelative rl,
                        RelativeLayout.LayoutParams lp) {
        this.context = c;
        actionItem = ai;
        this.openMode = openMode;
        innerItem = ii;
        this.container = rl;
        this.layoutParams = lp;
        this.extraParam = extraParam;
        // The dialog is shown as soon as the task is constructed, which must therefore happen on a
        // thread that may show dialogs.
        this.progressDialog = LoadingDialog
                .create(c);
        this.progressDialog.show();
    }

    /**
     * Exceptions are printed and swallowed, leaving result unchanged.
     */
    private HtmlPageInfo fetchContent() {
        try {
            switch (actionItem.viewType) {
                case 2:
                    // View type 2 fetches with a fixed width of 200, no source id and noOptimize
                    // 0, and appends extraParam to the action parameter.
                    this.result = AlertHelper.fetchPage(this.context,
                            this.actionItem.zid, this.actionItem.actionId, "",
                            this.actionItem.actionParam + this.extraParam, 1, 0, "", "",
                            200, this.actionItem, true);
                    break;
                case 3:
                case 301:
                    // Types 3 and 301 use the detail-page fetch with the same fixed arguments as
                    // type 2.
                    this.result = AlertHelper
                            .fetchDetailPage(context,
                                    this.actionItem.zid,
                                    this.actionItem.actionId,
                                    "",
                                    this.actionItem.actionParam + this.extraParam,
                                    1,
                                    0,
                                    "",
                                    "",
                                    200, this.actionItem, true);
                    break;
                default:
                    // Other types size the content to the screen width minus 40 pixels, so a
                    // 720-pixel display gives 680. This needs the context to be an Activity.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager()
                            .getDefaultDisplay().getMetrics(displayMetrics);
                    int contentWidth = ((displayMetrics.widthPixels) - 40);

                    // Only a result of exactly 0, which means a 40-pixel-wide display, is replaced
                    // with 280.
                    if (contentWidth == 0) {
                        contentWidth = 280;
                    }
                    // This stored preference value is passed to the fetch as its noOptimize argument.
                    int noOptimize = this.context
                            .getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt(
                                    "NoOptimize", 0);
                    this.result = AlertHelper.fetchPage(this.context,
                            this.actionItem.zid, this.actionItem.actionId,
                            this.actionItem.sourceId,
                            this.actionItem.actionParam + this.extraParam, 1, noOptimize, "",
                            "", contentWidth, this.actionItem, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.result;

    }

}

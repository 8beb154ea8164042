/*
 * Loads a message list off the UI thread, then either opens it in a new BaseActivity or inserts it
 * inline into a container. The constructor shows a loading dialog at once. doInBackground fetches
 * through loadMessage into the message field. onPostExecute branches on the result and always
 * dismisses the dialog. Because the constructor shows a dialog, the task has to be created and
 * executed on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.WeShopMessageHistroyListView;

public final class MessageOpenTask extends AsyncTask {
	protected final Object doInBackground(Object aobj[]) {
		return loadMessage();
	}

	protected final void onPostExecute(Object obj) {
		DynamicResult dynamicresult = (DynamicResult) obj;
		if (dynamicresult != null) {
			if (dynamicresult.status.success) {
				// Mode 0 starts the screen plainly and mode 1 starts it for a result with code
				// 60234. Other non-negative modes build the intent without starting it. A negative
				// mode renders a WeShopMessageHistroyListView into the container with the stored
				// layout params.
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Message", message);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The opened screen leaves no back-stack entry unless keepHistory is set.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else {
						if (mode == 1) {
							((Activity) context).startActivityForResult(intent, 60234);
						}
					}
				} else {
					WeShopMessageHistroyListView weshopmessagehistroylistview = new WeShopMessageHistroyListView(
						context);
					weshopmessagehistroylistview.setLayoutParams(layoutParams);
					weshopmessagehistroylistview.bind((BaseActivity) context, message,
						actionItem);
					container.addView(weshopmessagehistroylistview);
				}
			} else {
				ActionItemLauncher.showError((BaseActivity) context, message.status.message,
					message.status);
			}
		} else {
			// A null result, including one left behind by an exception in loadMessage, shows a
			// generic error string with no status.
			ActionItemLauncher.showError((Activity) context, context.getString(0x7f07000f), null);
		}
		loadingdialog.dismiss();
		super.onPostExecute(dynamicresult);
	}

	public MessageOpenTask(Context context1, ActionItem actionitem, int i, InnerItem inneritem,
			LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams) {
		context = context1;
		actionItem = actionitem;
		mode = i;
		innerItem = inneritem;
		container = layoutrelative;
		layoutParams = layoutparams;
		loadingdialog = LoadingDialog.create(context1);
		loadingdialog.show();
	}

	/**
	 * Any exception is printed and swallowed. The message field is assigned nowhere else, so it
	 * stays null and onPostExecute takes its error path.
	 */
	private DynamicResult loadMessage() {
		try {
			message = AlertHelper.loadMessages(context, actionItem.actionParam, 10, 1);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return message;
	}

	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private DynamicResult message;
	private Intent intent;
	private LoadingDialog loadingdialog;
}

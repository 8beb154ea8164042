/*
 * Loads the receiver address list in the background behind a loading dialog, then uses it
 * according to mode. Modes 0 and 1 start BaseActivity with the list, the action item's fields and
 * the inner item as extras, either plainly or for a result. A negative mode adds an address
 * management view to the given layout. A failed status or a null result shows an error, and the
 * dialog is dismissed afterwards.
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
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

public final class ReceiverListLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;
	private ReceiverListResult result;
	private Intent intent;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;

	public ReceiverListLoadTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		// The dialog appears at construction, before execute is called, and only onPostExecute
		// dismisses it.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadReceiverInfo();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		ReceiverListResult rresult=(ReceiverListResult)result;
		if (rresult != null)
			if (rresult.status.success) {
				// A mode of 2 or more builds the intent but starts nothing.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					// The stored result field is the same object that doInBackground returned.
					this.intent.putExtra("ReceiverInfo", this.result);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.item.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					WeShopReceiverAddressMgtView receiverAddressMgt = new WeShopReceiverAddressMgtView(
							this.context);
					receiverAddressMgt.setLayoutParams(this.params);

					receiverAddressMgt
							.setReceiverInfo((BaseActivity) this.context, this.result);

					this.layout.addView(receiverAddressMgt);
				}
			} else
				ActionItemLauncher.showError((Activity) this.context,
						rresult.status.message, rresult.status);
		else
			ActionItemLauncher.showError((Activity) this.context, this.context
					.getString(R.string.serveronline), null);
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * An exception is printed and the field keeps its earlier value, which is null on a first run
	 * and is then reported with the serveronline message.
	 */
	private ReceiverListResult loadReceiverInfo(){
		try {
			result = AlertHelper
					.getReceiverList(this.context);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return result;

	}

}

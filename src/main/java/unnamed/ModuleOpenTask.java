/*
 * Loads a module page in the background and then opens it. The loading dialog is shown when the
 * task is constructed and dismissed after the result is handled. On success, a non-negative mode
 * starts a new activity with the page and action details as extras: mode 0 starts it plainly and
 * mode 1 starts it for a result. A negative mode builds a module page view and adds it to the
 * given container. A failed status or a null page shows an error.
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
import cn.zhui.client2951328.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private Intent intent;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String key;
	private ModulePage result;

	public ModuleOpenTask(Context context, ActionItem item, String key,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams lp) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = lp;
		this.key = key;
		this.progressDialog = LoadingDialog
				.create(this.context);
		this.progressDialog.show();
	}

	private ModulePage loadModule() {
		try {
			// The key is appended to the action parameter to form the request. An exception is
			// printed and leaves result null, which onPostExecute reports as a load failure.
			result = AlertHelper.loadModulePage(this.context,
					item.moduleUrl, item.actionParam + this.key);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return loadModule();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage page = (ModulePage) result;
		// The field is checked rather than the argument; both come from loadModule.
		if (this.result != null) {
			if (this.result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", this.result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without history, FLAG_ACTIVITY_NO_HISTORY keeps the page off the back
					// stack.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// A negative mode embeds the page in the container with the given layout
					// params instead of starting an activity, so the context must be a
					// BaseActivity.
					ModulePageView modulePage = new ModulePageView(
							context);
					modulePage.setLayoutParams(layoutParams);
					modulePage.setup((BaseActivity) context,
							item, this.result);
					container.addView(modulePage);
				}
			} else {
				ActionItemLauncher.showError((Activity) context,
						this.result.status.message, this.result.status);
			}
		} else {
			ActionItemLauncher.showError((Activity) context,
					context.getString(R.string.data_load_fail), null);
		}

		progressDialog.dismiss();
		super.onPostExecute(page);
	}
}

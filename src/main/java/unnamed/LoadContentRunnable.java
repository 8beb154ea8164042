/*
 * Fetches one page of content for ContentShowView on a worker thread and passes the outcome to the
 * UI thread through the view's handler. The view's loading flag keeps runs from overlapping: it is
 * set before the fetch and cleared on success or on an exception, while a failed status hands over
 * to the action dialog.
 */
package unnamed;

import cn.zhui.client2951328.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView view;

	public LoadContentRunnable(ContentShowView csview) {
		view = csview;
	}

	@Override
	public void run() {
		
		try {
			if (view.loading)
				return;
			AlertHelper.log("ZhuiDebug", "screenwidth" + view.screenwidth
					+ ":");
			view.loading = true;
			// Page 1 starts a fresh HTML buffer, and later pages keep the existing one.
			if (view.CurrentPage == 1) {
				view.webcontent = new StringBuilder();
			}
			int NoOptimize = view.preferences.getInt("NoOptimize", 0);
			view.NightMode = view.preferences.getBoolean(
					"NightMode", false);
			view.contentshowInfo = AlertHelper.fetchPage(view.context, view.actionItem.zid, view.actionItem.actionId, view.url, view.actionItem.actionParam, view.CurrentPage,
							NoOptimize, view.NavID, view.Refresh, view.screenwidth, view.actionItem, view.Refresh == "1");
			// Refresh is reset after each fetch, so a requested refresh applies to one fetch only.
			view.Refresh = "0";
			view.progressDialog.dismiss();
			AlertHelper.log("ZhuiDebug", "EndLoadingHtml");

			if (!view.contentshowInfo.status.success) {
				view.progressDialog.dismiss();
				ApiStatus result = view.contentshowInfo.status;
				// GetActionDialog clears loading, so its retry can run again.
				view.GetActionDialog(view.context, result);
			} else {
				view.mHandler.post(new LoadContentSuccessRunnable(this));
				view.loading = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new LoadContentErrorRunnable(this, e));
		}
	}
}

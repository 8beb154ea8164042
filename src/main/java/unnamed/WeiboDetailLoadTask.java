/*
 * Fetches the detail page HTML for the view's ActionItem and shows it, guarded by the view's
 * loading flag so overlapping runs do nothing. Failures go to the view's handler. A non-success
 * status goes to WeiboDetailStatusRunnable, and a thrown exception goes to
 * WeiboDetailErrorRunnable, whose retry button starts the view's detail loader again.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable {

	public WeiboDetailLoadTask(WeiboDetailPageView weibodetailpageview) {
		pageView = weibodetailpageview;
	}

	public final void run() {
		// A run that finds the flag already set returns without touching the dialog and leaves it
		// to the run in progress.
		if (!WeiboDetailPageView.isLoading(pageView)) {
			WeiboDetailPageView.setLoading(pageView, true);
			AlertHelper.log("ZhuiDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setDetailResult(
						pageView,
						AlertHelper.fetchDetailPage(
								WeiboDetailPageView.getActivity(pageView),
								WeiboDetailPageView.getActionItem(pageView).zid,
								WeiboDetailPageView.getActionItem(pageView).actionId, "",
								WeiboDetailPageView.getActionItem(pageView).actionParam, 1, 0, "",
								"", 200, WeiboDetailPageView.getActionItem(pageView),
								true));
				AlertHelper.log("ZhuiDebug", "EndLoadingHtml");
				// On failure the status is posted to the UI thread, where showStatus clears the
				// loading flag and the dialog.
				if (WeiboDetailPageView.getDetailResult(pageView).status.success) {
					WeiboDetailPageView.showContent(
							pageView,
							WeiboDetailPageView.getActivity(pageView),
							WeiboDetailPageView.getDetailResult(pageView).html);
					WeiboDetailPageView.setLoading(pageView, false);
					WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
				} else {
					ApiStatus apistatus = WeiboDetailPageView.getDetailResult(pageView).status;
					WeiboDetailPageView.getHandler(pageView).post(
							new WeiboDetailStatusRunnable(this, apistatus));
				}
			} catch (Exception exception) {
				// A null result also lands here, because reading its status throws. The flag is
				// cleared so that a later run can pass the guard.
				exception.printStackTrace();
				WeiboDetailPageView.setLoading(pageView, false);
				WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
				WeiboDetailPageView.getHandler(pageView).post(
						new WeiboDetailErrorRunnable(this, exception));
			}
		}
	}

	final WeiboDetailPageView pageView;
}

/*
 * Carries a failed page-load status from WeiboDetailPageLoadTask to the UI thread, where the page
 * view's showStatus presents it with the view's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

final class WeiboDetailPageStatusRunnable implements Runnable {
	WeiboDetailPageStatusRunnable(WeiboDetailPageLoadTask weibodetailpageloadtask,
			ApiStatus apistatus) {
		loadTask = weibodetailpageloadtask;
		status = apistatus;
	}

	public final void run() {
		loadTask.pageView.showStatus(WeiboDetailPageView.getActivity(loadTask.pageView),
				status);
	}

	private WeiboDetailPageLoadTask loadTask;
	private ApiStatus status;
}

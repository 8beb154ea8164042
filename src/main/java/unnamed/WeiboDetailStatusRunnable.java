/*
 * Carries a non-success status from WeiboDetailLoadTask to the UI thread and shows it through the
 * page view's showStatus with the view's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

final class WeiboDetailStatusRunnable implements Runnable {
	WeiboDetailStatusRunnable(WeiboDetailLoadTask weibodetailloadtask,
			ApiStatus apistatus) {
		loadTask = weibodetailloadtask;
		status = apistatus;
	}

	public final void run() {
		loadTask.pageView.showStatus(WeiboDetailPageView.getActivity(loadTask.pageView),
				status);
	}

	private WeiboDetailLoadTask loadTask;
	private ApiStatus status;
}

/*
 * Fetches the next list page for the current tab and stores it in the view's page result, which
 * WeiboDetailPageAppendRunnable reads later. On success, the append runnable is posted and
 * dismisses the dialog itself. On a failed status, a WeiboDetailPageStatusRunnable is posted and
 * the dialog is dismissed here.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

public final class WeiboDetailPageLoadTask implements Runnable {

	public WeiboDetailPageLoadTask(WeiboDetailPageView weibodetailpageview) {
		pageView = weibodetailpageview;
	}

	public final void run() {
		try {
			// Both tabs send the same request and differ only in which page counter they pass.
			switch (WeiboDetailPageView.getCurrentTab(pageView)) {
			case 1:
				WeiboDetailPageView.setPageResult(
						pageView,
						AlertHelper.loadList(
								WeiboDetailPageView.getActivity(pageView),
								WeiboDetailPageView.getListRequest(pageView),
								WeiboDetailPageView.getPrimaryPage(pageView), false));
				break;

			case 2:
				WeiboDetailPageView.setPageResult(
						pageView,
						AlertHelper.loadList(
								WeiboDetailPageView.getActivity(pageView),
								WeiboDetailPageView.getListRequest(pageView),
								WeiboDetailPageView.getSecondaryPage(pageView), false));
				break;
			}
			if (WeiboDetailPageView.getPageResult(pageView).status.success) {
				WeiboDetailPageView.getHandler(pageView).post(
						new WeiboDetailPageAppendRunnable(this));
			} else {
				ApiStatus apistatus = WeiboDetailPageView.getPageResult(pageView).status;
				WeiboDetailPageView.getHandler(pageView).post(
						new WeiboDetailPageStatusRunnable(this, apistatus));
				WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
			}
		} catch (Exception exception) {
			// An exception, including one from a null result, only prints and dismisses the
			// dialog, and no status is shown.
			exception.printStackTrace();
			WeiboDetailPageView.getLoadingDialog(pageView).dismiss();
		}
	}

	final WeiboDetailPageView pageView;
}

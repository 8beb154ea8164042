/*
 * Retry button of the detail-load error dialog. It starts the view's detail loader on a new
 * thread, then shows the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.WeiboDetailPageView;

final class WeiboDetailRetryListener implements
		DialogInterface.OnClickListener {

	WeiboDetailRetryListener(WeiboDetailErrorRunnable weibodetailerrorrunnable) {
		errorRunnable = weibodetailerrorrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		(new Thread(
				WeiboDetailPageView.getDetailLoader(errorRunnable.loadTask.pageView)))
				.start();
		WeiboDetailPageView.getLoadingDialog(errorRunnable.loadTask.pageView)
				.show();
	}

	private WeiboDetailErrorRunnable errorRunnable;
}

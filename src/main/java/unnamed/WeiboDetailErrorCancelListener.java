/*
 * Negative button of the detail-load error dialog. It finishes the page's activity, reaching the
 * page through the error runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.WeiboDetailPageView;

final class WeiboDetailErrorCancelListener implements
		android.content.DialogInterface.OnClickListener {

	WeiboDetailErrorCancelListener(WeiboDetailErrorRunnable weibodetailerrorrunnable) {
		errorRunnable = weibodetailerrorrunnable;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		WeiboDetailPageView.getActivity(errorRunnable.loadTask.pageView)
				.finish();
	}

	private WeiboDetailErrorRunnable errorRunnable;
}

/*
 * Posted to the UI thread after the detail load throws. It shows an alert carrying the exception's
 * message, with a retry button and a button that closes the page.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.view.WeiboDetailPageView;

final class WeiboDetailErrorRunnable implements Runnable {
	WeiboDetailErrorRunnable(WeiboDetailLoadTask weibodetailloadtask,
			Exception exception1) {
		loadTask = weibodetailloadtask;
		exception = exception1;
	}

	public final void run() {
		try {
			(new AlertDialog.Builder(
					WeiboDetailPageView.getActivity(loadTask.pageView)))
					.setIcon(0x7f02009e).setTitle(0x7f070028)
					.setMessage(exception.getMessage())
					.setPositiveButton(0x7f070027, new WeiboDetailRetryListener(this))
					.setNegativeButton(0x7f070029, new WeiboDetailErrorCancelListener(this)).show();
		} catch (Exception exception1) {
			// A failure while building or showing the dialog is only printed, so no dialog
			// appears.
			exception1.printStackTrace();
		}
	}

	final WeiboDetailLoadTask loadTask;
	private Exception exception;
}

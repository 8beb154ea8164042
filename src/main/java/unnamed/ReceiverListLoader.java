/*
 * Loads the receiver list. A successful response with data is stored on the view and shown; a
 * successful response without data changes nothing. A failed status posts an alert with the
 * server's message through the activity's handler, and its OK button goes to
 * ReceiverListErrorDialogListener. An exception is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

/**
 * 视图加载时
 *
 */
public final class ReceiverListLoader implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public ReceiverListLoader(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	public void run() {
		try {
			ReceiverListResult resp = AlertHelper.getReceiverList(WeShopReceiverAddressMgtView.getActivity(view));
			if (resp.status.success) {
				if (resp.hasData) {
					WeShopReceiverAddressMgtView.setReceiverList(view, resp);
					WeShopReceiverAddressMgtView.showReceiverList(view);
				}
			}
			else {
				// The dialog is built on the UI thread; run() runs on a worker.
				final ReceiverListResult failed = resp;
				WeShopReceiverAddressMgtView.getActivity(view).handler.post(new Runnable() {
					public void run() {
				new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(R.drawable.icon)
						.setTitle(R.string.wbs_alert_title).setMessage(failed.status.message)
						.setNeutralButton(R.string.wbs_app_ok, new ReceiverListErrorDialogListener(ReceiverListLoader.this)).show();
					}
				});
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}

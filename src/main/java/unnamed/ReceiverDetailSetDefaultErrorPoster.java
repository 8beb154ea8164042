/*
 * Runs on the UI thread and shows an alert with the app icon, a title, the failure message and a
 * single OK button; clicking OK goes to DetailErrorDialogListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailSetDefaultErrorPoster implements Runnable {
	private ReceiverDetailSetDefaultTask parent;
	private ApiStatus resp;

	ReceiverDetailSetDefaultErrorPoster(ReceiverDetailSetDefaultTask parent, ApiStatus resp) {
		super();
		this.parent = parent;
		this.resp = resp;
	}

	public void run() {
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(parent.parent.view)).setIcon(R.drawable.icon)
				.setTitle(R.string.wbs_alert_title).setMessage(resp.message)
				.setNeutralButton(R.string.wbs_app_ok, new DetailErrorDialogListener(this)).show();
	}
}

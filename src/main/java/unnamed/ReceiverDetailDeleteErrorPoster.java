package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

/**
 * Shows the update failure in an alert dialog on the UI thread.
 */
final class ReceiverDetailDeleteErrorPoster implements Runnable {
	private ReceiverDetailDeleteTask parent;
	private ApiStatus resp;

	ReceiverDetailDeleteErrorPoster(ReceiverDetailDeleteTask parent, ApiStatus resp) {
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

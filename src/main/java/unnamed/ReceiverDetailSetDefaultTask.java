/*
 * Marks the shown receiver as default on a worker thread by sending its whole ReceiverInfo through
 * AlertHelper.updateReceiver. On success it returns result 10003 with an empty intent and finishes
 * the activity; ReceiverMgtResultHandler reloads the list on that code. A failed status or an
 * exception restores the flag and posts an alert. The progress dialog is dismissed on both the
 * normal and the exception path.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailSetDefaultTask implements Runnable {
	final ReceiverDetailSetDefaultClickListener parent;

	ReceiverDetailSetDefaultTask(ReceiverDetailSetDefaultClickListener parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		// Set before the request, which sends it; a failed update puts the old value back.
		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault;
		WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = true;
		try {
			ApiStatus resp = AlertHelper.updateReceiver(WeShopReceiverAddressDetailView.getActivity(parent.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(parent.view));
			if (!resp.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = wasDefault;
				WeShopReceiverAddressDetailView.getUiHandler(parent.view).post(new ReceiverDetailSetDefaultErrorPoster(this, resp));
			}
			else {
				Intent i = new Intent();
				WeShopReceiverAddressDetailView.getActivity(parent.view).setResult(10003, i);
				WeShopReceiverAddressDetailView.getActivity(parent.view).finish();
			}

			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
			// An ApiStatus from an empty JSON object holds only the generic message set next, so
			// the same alert poster serves both kinds of failure.
			ApiStatus failed = new ApiStatus(new JSONObject());
			failed.message = WeShopReceiverAddressDetailView.getActivity(parent.view).getString(R.string.wsh_unexpected_failure);
			WeShopReceiverAddressDetailView.getUiHandler(parent.view).post(new ReceiverDetailSetDefaultErrorPoster(this, failed));
		}
	}
}

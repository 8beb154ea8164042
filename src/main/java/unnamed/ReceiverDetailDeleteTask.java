package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailDeleteTask implements Runnable {
	final ReceiverDetailDeleteClickListener parent;

	ReceiverDetailDeleteTask(ReceiverDetailDeleteClickListener parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		// Set before the request, so the local copy stays flagged as default even if the update
		// fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = true;
		try {
			ApiStatus resp = AlertHelper.updateReceiver(WeShopReceiverAddressDetailView.getActivity(parent.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(parent.view));
			if (!resp.success) {
				WeShopReceiverAddressDetailView.getUiHandler(parent.view).post(new ReceiverDetailDeleteErrorPoster(this, resp));
			}
			else {
				Intent i = new Intent();
				// Result 10003 makes the list screen reload on return.
				WeShopReceiverAddressDetailView.getActivity(parent.view).setResult(10003, i);
				WeShopReceiverAddressDetailView.getActivity(parent.view).finish();
			}

			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
		}
	}
}

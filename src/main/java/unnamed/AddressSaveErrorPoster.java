/*
 * Posted to the UI handler by AddressSaveTask after an add fails; on the UI thread it shows the
 * status message from the add response on the address form.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

final class AddressSaveErrorPoster implements Runnable {
	private AddressSaveTask parent;
	private AddReceiverResponse resp;

	AddressSaveErrorPoster(AddressSaveTask parent, AddReceiverResponse resp) {
		super();
		this.parent = parent;
		this.resp = resp;
	}

	public void run() {
		WeShopReceiverAddressAddView.showMessage(parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.view), resp.status.message);
	}
}

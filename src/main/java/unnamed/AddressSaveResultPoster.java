/*
 * Posted to the UI handler by AddressSaveTask; shows the message of a failed update, or of the
 * local failure status built when the save throws.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

final class AddressSaveResultPoster implements Runnable {
	private AddressSaveTask parent;
	private ApiStatus resp;

	AddressSaveResultPoster(AddressSaveTask parent, ApiStatus resp) {
		super();
		this.parent = parent;
		this.resp = resp;
	}

	public void run() {
		WeShopReceiverAddressAddView.showMessage(parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.view), resp.message);
	}
}

/*
 * Adds one more hop: when run, it posts a CityListFailureNotifier to the same UI handler instead
 * of showing anything itself.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

final class CityListFailurePoster implements Runnable {
	final CityListTask parent;

	CityListFailurePoster(CityListTask parent) {
		this.parent = parent;
	}

	public void run() {
		WeShopReceiverAddressAddView.getUiHandler(parent.listener.view).post(new CityListFailureNotifier(this));
	}
}

/*
 * Shows the generic failure string on the address form. It reaches the form through its poster,
 * then that poster's CityListTask, then the task's listener, and reads the string from the form's
 * resources.
 */
package unnamed;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 处理城市列表结果
 * 
 *
 */
final class CityListFailureNotifier implements Runnable {

	private CityListFailurePoster parent;

	CityListFailureNotifier(CityListFailurePoster parent) {
		super();
		this.parent = parent;
	}

	public void run() {
		WeShopReceiverAddressAddView.showMessage(parent.parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.parent.listener.view),
				parent.parent.listener.view.getResources().getString(R.string.wsh_unexpected_failure));
	}
};

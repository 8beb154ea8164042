/*
 * Reloads the receiver list when request 60234 returns 10003. AddressSaveTask sets that code after
 * adding a receiver, and ReceiverDetailSetDefaultTask sets it after making one the default.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

/**
 * 当组合跳转后返回出货人列表页后刷新列表
 * 
 *
 */
public final class ReceiverMgtResultHandler implements ActivityResultListener {
	private WeShopReceiverAddressMgtView view;

	public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		if (arg0 == 60234 && arg1 == 10003) {
			WeShopReceiverAddressMgtView.loadReceiverList(view);
		}
	}
}

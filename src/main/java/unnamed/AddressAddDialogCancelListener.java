/*
 * A dialog button listener that keeps nothing from the view it is given and takes no action when
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.WeShopReceiverAddressAddView;

/**
 * 取消对话框
 *
 */
public final class AddressAddDialogCancelListener implements DialogInterface.OnClickListener {
	public AddressAddDialogCancelListener(WeShopReceiverAddressAddView view) {
		super();
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}

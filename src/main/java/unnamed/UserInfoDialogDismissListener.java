/*
 * Dialog button listener that only dismisses the dialog it is attached to, whichever button is
 * pressed. The view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoDialogDismissListener implements android.content.DialogInterface.OnClickListener {

	public UserInfoDialogDismissListener(WeShopUserInfoView weshopuserinfoview) {
		super();
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}

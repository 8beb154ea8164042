/*
 * Click handler on the user info screen that starts a new ReceiverListLoadTask on every tap, built
 * against the view's activity, so repeated taps run repeated loads.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoAddressesClickListener implements android.view.View.OnClickListener {

	public UserInfoAddressesClickListener(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	/**
	 * Requests action type 262 through ReceiverListLoadTask with mode 1 and no other arguments.
	 */
	public final void onClick(View view) {
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 262;
		(new ReceiverListLoadTask(
				WeShopUserInfoView.getActivity(userInfoView), actionitem, 1, null,
				null, null)).execute();
	}

	private WeShopUserInfoView userInfoView;
}

/*
 * Opens the order list filtered by FilterType=5. Action type 232 is recorded on the user info view
 * before an OrderListLoadTask runs in mode 1 for the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoToShipClickListener implements android.view.View.OnClickListener {

	public UserInfoToShipClickListener(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	public final void onClick(View view) {
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 232;
		WeShopUserInfoView.setActionType(userInfoView, 232);
		actionitem.actionParam = "FilterType=5";
		(new OrderListLoadTask(
				WeShopUserInfoView.getActivity(userInfoView), actionitem, 1, null, null,
				null)).execute();
	}

	private WeShopUserInfoView userInfoView;
}

/*
 * Opens the order list filtered by FilterType=4. It sets action type 232 on the user info view and
 * then runs an OrderListLoadTask in mode 1 against the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoToReceiveClickListener implements android.view.View.OnClickListener {

	public UserInfoToReceiveClickListener(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	public final void onClick(View view) {
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 232;
		WeShopUserInfoView.setActionType(userInfoView, 232);
		actionitem.actionParam = "FilterType=4";
		(new OrderListLoadTask(
				WeShopUserInfoView.getActivity(userInfoView), actionitem, 1, null, null,
				null)).execute();
	}

	private WeShopUserInfoView userInfoView;
}

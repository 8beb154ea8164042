/*
 * On click, launches an ActionItem of type 200009 whose parameter names the DynamicItem's user.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoMessageClickListener implements android.view.View.OnClickListener {

	public UserInfoMessageClickListener(WeShopUserInfoView weshopuserinfoview, DynamicItem dynamicitem) {
		userInfoView = weshopuserinfoview;
		dynamicItem = dynamicitem;
	}

	public final void onClick(View view) {
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 200009;
		// For a user whose uid is 42 the parameter becomes "&hpUid=42". The uid is appended as it
		// is.
		actionitem.actionParam = (new StringBuilder("&hpUid=")).append(dynamicItem.user.uid)
				.toString();
		ActionItemLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), actionitem,
				null);
	}

	private WeShopUserInfoView userInfoView;
	private DynamicItem dynamicItem;
}

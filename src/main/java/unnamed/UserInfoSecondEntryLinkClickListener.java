/*
 * Launches the link action of the DynamicItem's second entry when clicked. The item is read at
 * click time, so later changes to secondEntry take effect.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoSecondEntryLinkClickListener implements android.view.View.OnClickListener {

	public UserInfoSecondEntryLinkClickListener(WeShopUserInfoView weshopuserinfoview, DynamicItem dynamicitem) {
		userInfoView = weshopuserinfoview;
		dynamicItem = dynamicitem;
	}

	public final void onClick(View view) {
		ActionItemLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), dynamicItem.secondEntry.linkAction,
				null);
	}

	private WeShopUserInfoView userInfoView;
	private DynamicItem dynamicItem;
}

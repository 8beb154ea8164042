/*
 * Launches the action of the DynamicItem's first entry through ActionItemLauncher when clicked.
 * The item is read at click time, so whatever firstEntry holds then is used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoFirstEntryClickListener implements android.view.View.OnClickListener {

	public UserInfoFirstEntryClickListener(WeShopUserInfoView weshopuserinfoview, DynamicItem dynamicitem) {
		userInfoView = weshopuserinfoview;
		dynamicItem = dynamicitem;
	}

	public final void onClick(View view) {
		ActionItemLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), dynamicItem.firstEntry.action,
				null);
	}

	private WeShopUserInfoView userInfoView;
	private DynamicItem dynamicItem;
}

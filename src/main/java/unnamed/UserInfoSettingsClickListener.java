/*
 * Opens OptionListActivity for a result with request code 60234, with extras marking it as
 * extended and as reached from the user info screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.OptionListActivity;
import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoSettingsClickListener implements android.view.View.OnClickListener {

	public UserInfoSettingsClickListener(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// A flag of "1" sends HideAccount true and "0" sends false. Any other value leaves the
		// extra out, and a null flag throws from equals.
		if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else {
			if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("0")) {
				intent.putExtra("HideAccount", false);
			}
		}
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(
				intent, 60234);
	}

	private WeShopUserInfoView userInfoView;
}

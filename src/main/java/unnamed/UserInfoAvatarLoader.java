/*
 * Runnable that marks the user info view with action type 200009 and then asks the activity's
 * image loader to fetch the user's avatar into a round image view.
 */
package unnamed;

import cn.zhui.client2951328.component.RoundImageView;
import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoAvatarLoader implements Runnable {

	public UserInfoAvatarLoader(WeShopUserInfoView weshopuserinfoview, DynamicItem dynamicitem, RoundImageView roundimageview) {
		userInfoView = weshopuserinfoview;
		dynamicItem = dynamicitem;
		avatarView = roundimageview;
	}

	public final void run() {
		WeShopUserInfoView.setActionType(userInfoView, 200009);
		// The 70 dp size is converted to pixels three times: once for the URL built by
		// buildImageUrl and once each for the target width and height, so all three match.
		WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(userInfoView),
				AlertHelper.buildImageUrl(
						WeShopUserInfoView.getActivity(userInfoView), dynamicItem.user.avatarUrl,
						DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)),
				avatarView,
				DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F),
				DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F),
				null, 0);
	}

	private WeShopUserInfoView userInfoView;
	private DynamicItem dynamicItem;
	private RoundImageView avatarView;
}

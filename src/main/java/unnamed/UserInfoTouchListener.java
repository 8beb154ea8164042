package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951328.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements android.view.View.OnTouchListener {

	public UserInfoTouchListener(WeShopUserInfoView weshopuserinfoview) {
		userInfoView = weshopuserinfoview;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		// Action 1 is ACTION_UP: a pull past 100 px refreshes the view, and a shorter pull hides
		// the hint.
		if (motionevent.getAction() == 1) {
			if (WeShopUserInfoView.getDragTracker(userInfoView).distance < -100) {
				WeShopUserInfoView.refresh(userInfoView);
			} else {
				WeShopUserInfoView.getRefreshHint(userInfoView).setVisibility(8);
			}
		}
		LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(userInfoView).getLayoutParams();
		// Action 2 is ACTION_MOVE; the header follows half the drag, e.g. a 150 dp header and
		// distance -200 give a top margin of -(px150 - 100).
		if (WeShopUserInfoView.getDragTracker(userInfoView).distance < 0
				&& motionevent.getAction() == 2) {
			if (WeShopUserInfoView.getDragTracker(userInfoView).distance < -100) {
				WeShopUserInfoView.getRefreshHint(userInfoView).setVisibility(0);
			}
			layoutparams.setMargins(0,
					-(DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 150.0F) + WeShopUserInfoView
							.getDragTracker(userInfoView).distance / 2),
					0, 0);
			WeShopUserInfoView.getHeaderView(userInfoView).setLayoutParams(layoutparams);
		} else {
			// Action 4 is ACTION_OUTSIDE. This slides the header back in steps of 10 px over the
			// visible remainder.
			if (motionevent.getAction() == 1 || motionevent.getAction() == 4) {
				int i = DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 150.0F)
						- Math.abs(
								((LinearLayout.LayoutParams) WeShopUserInfoView
										.getHeaderView(userInfoView).getLayoutParams()).topMargin
						);
				(new UserInfoSlideTask(userInfoView)).execute(new Integer[] {
						Integer.valueOf(i), Integer.valueOf(-10)
				});
			}
		}
		// Returns false so the touched view still handles the event itself.
		return false;
	}

	private WeShopUserInfoView userInfoView;
}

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
		// On ACTION_UP a pull past 100 px refreshes the view, and a shorter pull hides the hint.
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopUserInfoView.getDragTracker(userInfoView).distance < -100) {
				WeShopUserInfoView.refresh(userInfoView);
			} else {
				WeShopUserInfoView.getRefreshHint(userInfoView).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(userInfoView).getLayoutParams();
		// On ACTION_MOVE the header follows half the drag, e.g. a 150 dp header and
		// distance -200 give a top margin of -(px150 - 100).
		if (WeShopUserInfoView.getDragTracker(userInfoView).distance < 0
				&& motionevent.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopUserInfoView.getDragTracker(userInfoView).distance < -100) {
				WeShopUserInfoView.getRefreshHint(userInfoView).setVisibility(View.VISIBLE);
			}
			layoutparams.setMargins(0,
					-(DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 150.0F) + WeShopUserInfoView
							.getDragTracker(userInfoView).distance / 2),
					0, 0);
			WeShopUserInfoView.getHeaderView(userInfoView).setLayoutParams(layoutparams);
		} else {
			// On ACTION_UP or ACTION_OUTSIDE this slides the header back in steps of 10 px over the
			// visible remainder.
			if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_OUTSIDE) {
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

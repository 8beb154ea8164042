/*
 * Tracks the show animation of ShopCategoryListView: animating is set when it starts and cleared
 * when it ends, at which point shown becomes true. Together these flags let show() and hide()
 * ignore calls made mid-animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2951328.view.WeShopShopHomeView;

final class CategoryShowAnimationListener implements Animation.AnimationListener {

		final ShopCategoryListView owner;

		CategoryShowAnimationListener(ShopCategoryListView owner) {
			super();
			this.owner = owner;
		}

		public void onAnimationStart(Animation arg0) {
			owner.animating = true;
			// The 400 ms delay matches the show animation duration set in ShopCategoryListView.
			WeShopShopHomeView.getUiHandler(owner.homeView).postDelayed(new CategoryAnimationDelayTask(this), 400);
		}

		public void onAnimationRepeat(Animation arg0) {
		}

		public void onAnimationEnd(Animation arg0) {
			owner.shown = true;
			owner.animating = false;
		}
	}

package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener for the hide animation: the list goes when it ends, and the panel can show again.
 */
final class CategoryHideAnimationListener implements Animation.AnimationListener {
    private final ShopCategoryListView owner;

    CategoryHideAnimationListener(ShopCategoryListView owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animation animation) {
        // The owner counts as animating from here until the end callback clears the flag.
        owner.animating = true;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The list goes only once the animation ends; clearing shown then lets the panel open
        // again.
        owner.groupList.setVisibility(View.GONE);
        owner.shown = false;
        owner.animating = false;
    }
}

package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951328.main;

public final class HideIconAnimator implements Runnable {
    private main activity;

    public HideIconAnimator(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        // The view is set GONE right after the animation starts, so the fade may not be seen.
        main.getIconView(activity).startAnimation(animation);
        main.getIconView(activity).setVisibility(View.GONE);
    }
}

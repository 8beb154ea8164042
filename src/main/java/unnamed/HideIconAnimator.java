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
        // The view is set GONE right after the animation starts; its parent still draws it while
        // the animation runs, so the fade is seen.
        main.getIconView(activity).startAnimation(animation);
        main.getIconView(activity).setVisibility(View.GONE);
    }
}

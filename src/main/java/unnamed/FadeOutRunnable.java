/*
 * Fades the activity's icon view from fully opaque to transparent over 1000 ms and marks it GONE,
 * reaching the view through HtmlModeActivity.getIconView.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951328.HtmlModeActivity;

public final class FadeOutRunnable
    implements Runnable
{

    public FadeOutRunnable(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        HtmlModeActivity.getIconView(activity).startAnimation(alphaanimation);
        // GONE also takes the icon out of the layout, not just out of sight.
        HtmlModeActivity.getIconView(activity).setVisibility(View.GONE);
    }

    private HtmlModeActivity activity;
}

/*
 * Tells the activity's viewer about each touch event through touch(), without the focus handling
 * of ImageViewerTouchFocusListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerTouchListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerTouchListener(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.viewer.touch();
        // False keeps the event flowing on to the view's own handler.
        return false;
    }

    private ImageViewerActivity activity;
}

/*
 * Reports every touch to the activity's viewer through touch(). On press or release it also gives
 * the touched view focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerTouchFocusListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerTouchFocusListener(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.viewer.touch();
        switch(motionevent.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if(!view.hasFocus())
                view.requestFocus();
            break;

        default:
            break;
        }
        // Returning false leaves the event for the view's own handling.
        return false;
    }

    private ImageViewerActivity activity;
}

package cn.zhui.client2951328.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that a screen's view is embedded in when it opens inside another screen.
 */
public class LayoutRelative extends RelativeLayout {
    public boolean gestureEnabled;
    public boolean swipeEnabled;
    private boolean dragging;

    public LayoutRelative(Context context) {
        super(context);
    }

    /** Lets the current touch swipe the layer, or not. */
    public void setTouchable(boolean touchable) {
        swipeEnabled = touchable;
    }

    public static void setDragging(LayoutRelative layout, boolean dragging) {
        layout.dragging = dragging;
    }

    public static boolean isDragging(LayoutRelative layout) {
        return layout.dragging;
    }
}

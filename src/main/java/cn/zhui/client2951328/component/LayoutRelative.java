package cn.zhui.client2951328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;

/**
 * The container that a screen's view is embedded in when it opens inside another screen. As the
 * host's touch layer it watches the touches over its children: with gestures and swiping on, a
 * swipe to the right runs the callback (the host opens its side menu).
 */
public class LayoutRelative extends RelativeLayout {
    /**
     * What onTouchEvent returns, and so whether this layout keeps getting the rest of a touch it
     * saw begin.
     */
    public boolean gestureEnabled;
    public boolean swipeEnabled;
    /**
     * Set through setDragging and cleared when a touch ends.
     */
    private boolean dragging;
    private Runnable callback;
    private final GestureDetector detector;

    public LayoutRelative(Context context) {
        this(context, null);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new RelativeGestureListener(this));
    }

    /** Lets the current touch swipe the layer, or not. */
    public void setTouchable(boolean touchable) {
        swipeEnabled = touchable;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    /** A claimed swipe takes the rest of the touch from the children. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe(event);
        // Returning false on the down event makes the rest of that touch skip this layout.
        return gestureEnabled;
    }

    /** A swipe that began with the touch runs the callback here; one allowed later, in the listener. */
    private boolean swipe(MotionEvent event) {
        // Every event goes to the detector first, so its listener sees the whole touch.
        boolean claimed = detector.onTouchEvent(event);
        // The callback runs only for an event the detector claims while dragging is set.
        if (claimed && dragging && callback != null) {
            callback.run();
        }
        // Dragging ends with the touch, so it never carries over to the next one.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return claimed;
    }

    /**
     * Static accessors that let other classes reach the private state.
     */
    public static void setDragging(LayoutRelative layout, boolean dragging) {
        layout.dragging = dragging;
    }

    public static boolean isDragging(LayoutRelative layout) {
        return layout.dragging;
    }

    public static Runnable getCallback(LayoutRelative layout) {
        return layout.callback;
    }
}

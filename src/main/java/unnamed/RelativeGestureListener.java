/*
 * Gesture callbacks for a LayoutRelative, active only while both its gesture and swipe switches
 * are on. A down event marks it as dragging. A scroll runs its callback when dragging is not set,
 * and consumes the event only for a rightward, nearly level movement.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2951328.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative relative;

  public RelativeGestureListener(LayoutRelative relative)
  {
    this.relative = relative;
  }

  @Override
  public final boolean onDown(MotionEvent e)
  {
    if ((this.relative.gestureEnabled) && (this.relative.swipeEnabled))
      LayoutRelative.setDragging(this.relative, true);
    return super.onDown(e);
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    // For example, a start x of 100, end x of 160 and a 4-pixel vertical change returns true; a
    // vertical change of 6 pixels or more returns false.
    boolean result = false;
    if ((e1 != null) && (e2 != null) && (this.relative.gestureEnabled) && (this.relative.swipeEnabled))
    {
      // Since onDown sets dragging first, the callback runs only if the dragging flag was cleared
      // after that down event.
      if ((!LayoutRelative.isDragging(this.relative)) && (LayoutRelative.getCallback(this.relative) != null))
        LayoutRelative.getCallback(this.relative).run();
      // Consume only a nearly horizontal scroll to the right
      if ((e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F))
        result = true;
    }
    return result;
  }
}

/*
 * On every touch it first calls the activity's touch reset. It then lets the activity's touch
 * layer take touches only while the page layout's scrolling is not locked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.ModulePageLayout;

public final class PageLayoutTouchHandler
  implements TouchHandler
{
  private ModulePageLayout pageLayout;
  private BaseActivity activity;

  public PageLayoutTouchHandler(ModulePageLayout pageLayout, BaseActivity activity)
  {
    this.pageLayout = pageLayout;
    this.activity = activity;
  }

  @Override
  public final void handleTouch(MotionEvent event)
  {
    this.activity.resetTouch();
    // The touchable state is set again on every touch, so it follows the lock from one event to
    // the next.
    if (ModulePageLayout.isScrollLocked(this.pageLayout))
    {
      this.activity.touchLayer.setTouchable(false);
      return;
    }
      this.activity.touchLayer.setTouchable(true);
  }
}

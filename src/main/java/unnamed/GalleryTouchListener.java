package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.component.ModulePageLayout;

/**
 * Keeps this page's touch flag true while a finger is down or moving, and false after it lifts
 * or the gesture is cancelled.
 */
final class GalleryTouchListener
  implements View.OnTouchListener
{
  private GalleryPageView gallery;

  GalleryTouchListener(GalleryPageView gallery, ModulePageLayout pLayout)
  {
      this.gallery = gallery;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Both mark the page as being touched.
    if ((event.getAction() == 0) || (event.getAction() == 2))
      ModulePageLayout.touchFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(true));
    // Any action other than ACTION_UP (1) or ACTION_CANCEL (3) returns here, leaving the flag unchanged.
    while ((event.getAction() != 1) && (event.getAction() != 3))
      return false;
    ModulePageLayout.touchFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(false));
    // Returns false so the gallery still receives the event and can scroll.
    return false;
  }
}

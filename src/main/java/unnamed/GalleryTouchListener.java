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
    // ACTION_DOWN and ACTION_MOVE both mark the page as being touched.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE))
      ModulePageLayout.touchFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(true));
    // Any action other than ACTION_UP or ACTION_CANCEL returns here, leaving the flag unchanged.
    while ((event.getAction() != MotionEvent.ACTION_UP) && (event.getAction() != MotionEvent.ACTION_CANCEL))
      return false;
    ModulePageLayout.touchFlags(this.gallery.pageLayout).set(this.gallery.pageIndex, Boolean.valueOf(false));
    // Returns false so the gallery still receives the event and can scroll.
    return false;
  }
}

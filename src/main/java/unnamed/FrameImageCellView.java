/*
 * A LinearLayout that inflates a layout resource into itself and exposes the FrameImageView found
 * in it as a public field for callers to fill; the page layout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.FrameImageView;
import cn.zhui.client2951328.component.ModulePageLayout;

public final class FrameImageCellView extends LinearLayout
{
  public FrameImageView frameImage;

  public FrameImageCellView(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    inflate(context, 2130903109, this);
    this.frameImage = ((FrameImageView)findViewById(2131362086));
  }
}

/*
 * A LinearLayout that inflates the same layout resource as FrameImageCellView and exposes its
 * FrameImageView in a public field; the page layout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.FrameImageView;
import cn.zhui.client2951328.component.ModulePageLayout;

public final class FrameImageRowView extends LinearLayout
{
  public FrameImageView frameImage;

  public FrameImageRowView(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    inflate(context, 2130903109, this);
    this.frameImage = ((FrameImageView)findViewById(2131362086));
  }
}

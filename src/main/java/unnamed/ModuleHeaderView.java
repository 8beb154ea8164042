/*
 * Inflates a layout looked up by name and sizes it to the full page width, with a height of five
 * eighths of that width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.ModulePageLayout;

public final class ModuleHeaderView extends LinearLayout
{
  public View content;

  public ModuleHeaderView(ModulePageLayout pageLayout, Context context, String name)
  {
    super(context);
    // Because a root is passed, inflate returns this view itself, so the size set below applies to
    // the header as a whole.
    this.content = inflate(context, DensityUtil.getLayoutId(context, name), this);
    // A 720-pixel page width gives 720 by 720 * 5 / 8 = 450.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(pageLayout), ModulePageLayout.getPageWidth(pageLayout) * 5 / 8);
    this.content.setLayoutParams(params);
  }
}

/*
 * A LinearLayout that inflates a grid layout resource into itself and exposes the MyGridView found
 * there; the page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyGridView;

public final class GridPageView extends LinearLayout
{
  public MyGridView gridView;

  public GridPageView(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    inflate(context, 2130903108, this);
    this.gridView = ((MyGridView)findViewById(2131362085));
  }
}

package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyListView;

/**
 * Row wrapper that inflates the same list layout as ListPageView and exposes its list view.
 */
public final class ListRowView extends LinearLayout
{
  public MyListView listView;

  public ListRowView(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    inflate(context, 2130903110, this);
    this.listView = ((MyListView)findViewById(2131362087));
  }
}

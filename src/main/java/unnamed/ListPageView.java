/*
 * A LinearLayout that inflates a list layout resource into itself and exposes the MyListView found
 * there; the page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyListView;

public final class ListPageView extends LinearLayout
{
    public MyListView listView;

	public ListPageView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, 2130903110, this);
		this.listView = ((MyListView) findViewById(2131362087));
	}
}

package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyRoller;

/**
 * Page wrapper that inflates a fixed layout and exposes its roller view.
 */
public final class RollerPageView extends LinearLayout
{
    public MyRoller roller;

	public RollerPageView(ModulePageLayout pageLayout, Context context)
	{
		super(context);
		inflate(context, 2130903111, this);
		this.roller = ((MyRoller) findViewById(2131362088));
	}
}

/*
 * Inflates a header layout into this LinearLayout and exposes its content area and title TextView
 * as public fields, for callers to fill after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;

public final class ItemHeaderView extends LinearLayout
{
  public View contentLayout;
  public TextView titleView;

  public ItemHeaderView(BaseActivity activity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903201, this);
    this.contentLayout = findViewById(2131362480);
    this.titleView = ((TextView)findViewById(2131362479));
  }
}

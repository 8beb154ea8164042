/*
 * Swaps a view's background between two color resources as it gains or loses focus. The item
 * passed to the constructor is ignored; the view handed to the callback is the one recolored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.component.MyGridImageTextItem;

public final class GridItemFocusListener
  implements View.OnFocusChangeListener
{
  public GridItemFocusListener(MyGridImageTextItem myGridImageTextItem)
  {
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      view.setBackgroundColor(view.getResources().getColor(2131230814));
      return;
    }
    view.setBackgroundColor(view.getResources().getColor(2131230812));
  }
}

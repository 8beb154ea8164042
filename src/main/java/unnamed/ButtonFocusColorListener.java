package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * For an ImgTxtButton: switches the "mText" child's color between the focused and normal colors.
 */
public final class ButtonFocusColorListener
  implements View.OnFocusChangeListener
{
  public ButtonFocusColorListener(ImgTxtButton imgTxtButton)
  {
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230831));
      return;
    }
    ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230830));
  }
}

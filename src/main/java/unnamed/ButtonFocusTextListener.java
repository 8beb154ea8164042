package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * Same as ButtonFocusColorListener: focus changes the "mText" color.
 */
public final class ButtonFocusTextListener
  implements View.OnFocusChangeListener
{
  public ButtonFocusTextListener(ImgTxtButton imgTxtButton)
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

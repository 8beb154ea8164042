package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * Same as IconButtonFocusListener, for an ImgTxtButton without an icon: focus changes the "mText"
 * color.
 */
public final class TextButtonFocusListener
  implements View.OnFocusChangeListener
{
  public TextButtonFocusListener(ImgTxtButton imgTxtButton)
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

package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * Same as IconButtonTouchListener, for an ImgTxtButton without an icon: pressing changes the
 * "mText" color.
 */
public final class TextButtonTouchListener
  implements View.OnTouchListener
{
  public TextButtonTouchListener(ImgTxtButton imgTxtButton)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230831));
      // Returns false so the click still reaches the button.
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_UP)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230830));
    return false;
  }
}

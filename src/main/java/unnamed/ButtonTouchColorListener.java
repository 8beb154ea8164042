package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * Sets the "mText" color on press (ACTION_DOWN, 0) and restores it on release (ACTION_UP, 1).
 */
public final class ButtonTouchColorListener
  implements View.OnTouchListener
{
  public ButtonTouchColorListener(ImgTxtButton imgTxtButton)
  {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230831));
      // Returns false so the button's own click handling still runs.
      return false;
    }
    if (event.getAction() == 1)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230830));
    return false;
  }
}

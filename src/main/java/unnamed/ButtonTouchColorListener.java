package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951328.component.ImgTxtButton;

/**
 * For an ImgTxtButton: sets the "mText" color on press (ACTION_DOWN) and restores it on release
 * (ACTION_UP).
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
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230831));
      // Returns false so the button's own click handling still runs.
      return false;
    }
    if (event.getAction() == MotionEvent.ACTION_UP)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230830));
    return false;
  }
}

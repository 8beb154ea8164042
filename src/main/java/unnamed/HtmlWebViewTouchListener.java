/*
 * Touch listener for the HTML mode web view. When the auto-hide setting is on, a touch while the
 * overlay is visible hides it and shows the title bar and toolbar again. Down and up events give
 * the view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.HtmlModeActivity;

final class HtmlWebViewTouchListener
    implements android.view.View.OnTouchListener
{

    HtmlWebViewTouchListener(HtmlModeHolder htmlmodeholder)
    {
        holder = htmlmodeholder;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(holder.activity.pageInfo.autoHideOverlay && HtmlModeActivity.getOverlayView(holder.activity).getVisibility() == View.VISIBLE)
        {
            HtmlModeActivity.getOverlayView(holder.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTitleBar(holder.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getToolBar(holder.activity).setVisibility(View.VISIBLE);
        }
        switch(motionevent.getAction())
        {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if(!view.hasFocus())
                view.requestFocus();
            break;

        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the web view still handles the touch
        // itself.
        return false;
    }

    private HtmlModeHolder holder;
}

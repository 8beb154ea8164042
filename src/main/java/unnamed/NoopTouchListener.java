/*
 * Touch listener that never consumes a touch, returning false so the event continues to other
 * handlers. Its constructor ignores the grid view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.view.CListGridView;

public final class NoopTouchListener implements View.OnTouchListener {
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public NoopTouchListener(CListGridView gv) {
    }
}

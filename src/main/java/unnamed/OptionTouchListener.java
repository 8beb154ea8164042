package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights an options row while it is pressed; the tap itself goes on to the row's listener.
 */
final class OptionTouchListener implements View.OnTouchListener {

    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The highlight is set on press and cleared on release or cancel, so a drag off the row
        // does not leave it lit.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(0xffbbdefb);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(0);
        }
        // Returning false leaves the event unconsumed, so the row's click listener still gets the
        // tap.
        return false;
    }
}

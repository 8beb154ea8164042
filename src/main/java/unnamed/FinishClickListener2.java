package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that finishes the grid's activity.
 */
final class FinishClickListener2 implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    FinishClickListener2(ErrorDialogRunnable errordialogrunnable) {
        parent = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        (parent.parent.gridView.getActivity(parent.parent.gridView)).finish();
    }
}

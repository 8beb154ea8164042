package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that finishes the grid's activity.
 */
final class GridErrorFinishListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    GridErrorFinishListener(ErrorDialogRunnable errordialogrunnable) {
        parent = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        (parent.parent.gridView.getActivity(parent.parent.gridView)).finish();
    }
}

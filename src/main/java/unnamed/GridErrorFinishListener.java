/*
 * Negative-button handler of the fetch error dialog that finishes the grid view's activity,
 * reaching the view through ErrorDialogRunnable and its FetchRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CListGridView;

final class GridErrorFinishListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable parent;

    GridErrorFinishListener(ErrorDialogRunnable errordialogrunnable) {
        parent = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        (CListGridView.getActivity(parent.parent.gridView)).finish();
    }
}

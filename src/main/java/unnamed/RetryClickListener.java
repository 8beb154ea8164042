/*
 * Positive-button handler of the fetch error dialog that shows the progress dialog again and
 * reruns the grid view's FetchRunnable on a new thread. The page index and parameters are left as
 * they were.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CListGridView;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogRunnable parent;

    RetryClickListener(ErrorDialogRunnable errordialogrunnable) {
        parent = errordialogrunnable;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        CListGridView.getProgressDialog(parent.parent.gridView).show();
        (new Thread(CListGridView.getFetchRunnable(parent.parent.gridView))).start();
    }
}

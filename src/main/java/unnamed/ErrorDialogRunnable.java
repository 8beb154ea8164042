/*
 * Posted after a fetch throws, it shows an alert with the exception's message. The positive button
 * retries through RetryClickListener, and the negative button finishes the activity through
 * GridErrorFinishListener.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

final class ErrorDialogRunnable implements Runnable {

    final FetchRunnable parent;
    private Exception error;

    ErrorDialogRunnable(FetchRunnable fetchrunnable, Exception exception) {
        parent = fetchrunnable;
        error = exception;
    }

    /**
     * Any failure while building or showing the dialog is swallowed, in which case no dialog
     * appears.
     */
    public final void run() {
        try {
            (new android.app.AlertDialog.Builder( CListGridView.getActivity( parent.gridView)))
            .setIcon(0x7f02009e)
            .setTitle(0x7f070028)
            .setMessage(error.getMessage())
            .setPositiveButton(0x7f070027, new RetryClickListener(this))
            .setNegativeButton(0x7f070029, new GridErrorFinishListener(this))
                    .show();
        } catch (Exception err) {
        }
    }
}

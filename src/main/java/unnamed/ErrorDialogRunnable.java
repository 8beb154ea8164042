package unnamed;

/**
 * Shows a fetch error, with buttons to retry or to close the activity.
 */
final class ErrorDialogRunnable implements Runnable {

    final FetchRunnable parent;
    private Exception error;

    ErrorDialogRunnable(FetchRunnable fetchrunnable, Exception exception) {
        parent = fetchrunnable;
        error = exception;
    }

    public final void run() {
        // Failures while building the dialog are swallowed.
        try {
            (new android.app.AlertDialog.Builder( parent.gridView.getActivity( parent.gridView)))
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

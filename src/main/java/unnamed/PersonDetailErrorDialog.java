/*
 * Runnable posted to the person detail page's handler after its load threw. It shows an alert
 * carrying the exception's message, and its button listeners reach the page through task.view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.PersonDetailPageView;

/**
 * Error dialog for a failed person detail load. Retry starts the load task again, and the other
 * button finishes the activity.
 */
final class PersonDetailErrorDialog implements Runnable {
    
    final PersonDetailLoadTask task;
    private Exception error;
    
    @Override
    public final void run() {
        // Any exception while building or showing the dialog is printed and swallowed. No dialog
        // appears then, and the page stays as the failed load left it.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))
                            .setIcon(2130837662)
                            .setTitle(R.string.error_info)
                            .setMessage(error.getMessage())
                            .setPositiveButton(
                                            R.string.retry,
                                            new PersonDetailRetryListener(this))
                            .setNegativeButton(
                                            2131165225,
                                            new PersonDetailCancelListener(this))
                            .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    PersonDetailErrorDialog(PersonDetailLoadTask t, Exception e) {
        task = t;
        error = e;
    }
}

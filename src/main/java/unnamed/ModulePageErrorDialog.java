/*
 * Runnable posted to a module page's handler after its load threw. It shows an alert carrying the
 * exception's message: retry shows the progress dialog and restarts loading on a new thread, and
 * exit finishes the page's activity. Both button listeners reach the view through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    
    final ModulePageLoadTask task;
    private Exception error;

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getContext(task.view))
                        .setIcon(2130837662)
                        .setTitle(R.string.error_info)
                        .setMessage(error.getMessage())
                        .setPositiveButton(
                                        R.string.retry,
                                        new ErrorDialogRetryListener(this))
                        .setNegativeButton(
                                        R.string.btn_exit,
                                        new ErrorDialogCancelListener(this))
                        .show();
    }
    
    ModulePageErrorDialog(ModulePageLoadTask t, Exception e) {
        task = t;
        error = e;
    }
}

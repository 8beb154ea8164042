/*
 * Retry button of the module page error dialog: it shows the page's progress dialog first, then
 * runs the view's retry task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.ModulePageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    
    private ModulePageErrorDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.dialog.task.view).show();
        new Thread(ModulePageView.getRetryTask(this.dialog.task.view)).start();
    }
    
    ErrorDialogRetryListener(ModulePageErrorDialog dlg) {
        dialog = dlg;
    }

}

/*
 * Exit button of the module page error dialog: it finishes the activity that
 * ModulePageView.getContext returns for the failed page, closing that page rather than only the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.ModulePageView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    
    private ModulePageErrorDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // this.dialog is needed because the parameter named dialog hides the field of the same
        // name.
        ModulePageView.getContext(this.dialog.task.view).finish();
    }

    ErrorDialogCancelListener(ModulePageErrorDialog dlg) {
        dialog = dlg;
    }

}

/*
 * Retry button of the person detail error dialog: it starts the view's load task on a new thread
 * and shows the progress dialog, which that task dismisses on success or exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
    
    private PersonDetailErrorDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(PersonDetailPageView.getLoadTask(this.dialog.task.view)).start();
        PersonDetailPageView.getProgressDialog(this.dialog.task.view).show();
    }

    PersonDetailRetryListener(PersonDetailErrorDialog dlg){
        dialog = dlg;
    }
}

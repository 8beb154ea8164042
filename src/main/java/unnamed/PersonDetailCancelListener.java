package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.PersonDetailPageView;

final class PersonDetailCancelListener implements DialogInterface.OnClickListener {
    
    private PersonDetailErrorDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calls finish on the activity, closing it rather than only the dialog.
        PersonDetailPageView.getActivity(this.dialog.task.view).finish();
    }

    PersonDetailCancelListener(PersonDetailErrorDialog dlg){
        dialog = dlg;
    }
}

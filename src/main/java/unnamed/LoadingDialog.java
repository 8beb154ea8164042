/*
 * Gives callers a ProgressDialog that already carries the loading text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a screen's data loads.
 */
public final class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    /**
     * The constructor is private, so this is the only way in; it does not show the dialog.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(cn.zhui.client2951328.R.string.loading));
        return dialog;
    }
}

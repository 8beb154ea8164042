package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that the HtmlChromeClient showed.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    /**
     * The client is not kept; the button only closes the dialog.
     */
    JsAlertDismissListener(HtmlChromeClient parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

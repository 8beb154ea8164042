package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog that the InnerWebChromeClient showed.
 */
final class JsAlertButtonListener implements DialogInterface.OnClickListener {
    /**
     * The client is not kept; the button only closes the dialog.
     */
    JsAlertButtonListener(InnerWebChromeClient parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

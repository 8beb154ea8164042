/*
 * Positive button of the exit confirmation built by HtmlTouchListener. It sets the HTML activity's
 * result to OK, asks the application to exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2951328.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	private HtmlTouchListener owner;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		// This runs last, so setResult and the application's exit() both happen before the process
		// stops.
		System.exit(0);
	}

	ExitDialogClickListener(HtmlTouchListener holder) {
		this.owner = holder;
	}

}

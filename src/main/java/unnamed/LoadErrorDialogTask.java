/*
 * Posted to the gallery's handler when a load throws. It shows a warning dialog with the exception
 * message, a retry button that reruns the load, and a negative button that closes the activity.
 * Exceptions while building or showing the dialog are ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListGalleryView;

final class LoadErrorDialogTask implements Runnable {
	final GalleryLoadTask owner;
	private Exception error;

	LoadErrorDialogTask(GalleryLoadTask owner, Exception e) {
		this.owner = owner;
		this.error = e;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))
					.setIcon(R.drawable.ic_alert_warm)
					.setTitle(R.string.dialog_warning)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.btn_retry,
							new GalleryRetryListener(this))
					.setNegativeButton(R.string.btn_no,
							new CloseDialogListener(this)).show();
		} catch (Exception ex) {
		}
	}
}

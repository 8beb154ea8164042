/*
 * Retry button of the load error dialog. It shows the gallery's progress dialog again and reruns
 * its load task on a new thread for the same page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CListGalleryView;

final class GalleryRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask owner;

	GalleryRetryListener(LoadErrorDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		CListGalleryView.getProgressDialog(owner.owner.gallery).show();
		new Thread(CListGalleryView.getLoadTask(owner.owner.gallery)).start();
	}
}

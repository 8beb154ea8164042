/*
 * Dialog button handler that finishes the gallery's activity, reached through the error dialog
 * task and its gallery load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.view.CListGalleryView;

final class CloseDialogListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask owner;

	CloseDialogListener(LoadErrorDialogTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		CListGalleryView.getActivity(owner.owner.gallery).finish();
	}
}

/*
 * Creates and shows the builder's dialog when run, so a worker thread can post it to a UI handler;
 * the view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2951328.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public ShowDialogRunnable(ContentShowView view,AlertDialog.Builder builder) {
		this.builder = builder;
	}
	
	@Override
	public void run() {
		builder.create().show();
	}

}

/*
 * When tapped, shows the detail view's progress dialog and runs ReceiverDetailSetDefaultTask on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

/**
 * 设为默认收货人
 * 
 *
 */
public final class ReceiverDetailSetDefaultClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public ReceiverDetailSetDefaultClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	/**
	 * The dialog stays up until ReceiverDetailSetDefaultTask dismisses it.
	 */
	public void onClick(View arg0) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		// The task gets this listener and reaches the view through its view field; onClick returns
		// at once while the task runs on its own thread.
		new Thread(new ReceiverDetailSetDefaultTask(ReceiverDetailSetDefaultClickListener.this)).start();
	}
}

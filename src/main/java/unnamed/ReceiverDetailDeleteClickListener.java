package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

/**
 * 设为默认收货人
 * 
 *
 */
public final class ReceiverDetailDeleteClickListener implements View.OnClickListener {
	/**
	 * The class name says delete, but the task it starts marks the receiver as the default one.
	 */
	final WeShopReceiverAddressDetailView view;

	public ReceiverDetailDeleteClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	/**
	 * The dialog stays up until ReceiverDetailDeleteTask dismisses it.
	 */
	public void onClick(View arg0) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		new Thread(new ReceiverDetailDeleteTask(ReceiverDetailDeleteClickListener.this)).start();
	}
}

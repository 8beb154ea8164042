/*
 * Wires up the management screen: the add button gets a ReceiverAddClickListener, and the list
 * view gets a new ReceiverListAdapter, which reads the receivers from the view when it draws.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtInitTask implements Runnable {
	final WeShopReceiverAddressMgtView view;

	public ReceiverMgtInitTask(WeShopReceiverAddressMgtView view) {
		super();
		this.view = view;
	}

	public void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new ReceiverAddClickListener(this));
		ReceiverListAdapter adapter = new ReceiverListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
		WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
	}
}

/*
 * Opens the edit screen for the receiver on the detail view, passing action type 213, IsModify
 * true and the current ReceiverInfo under request 60234. The progress dialog only spans the start
 * call. The edited info comes back through ReceiverDetailResultHandler when the result is 10001,
 * the code set by AddressSaveTask's modify branch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopReceiverAddressDetailView;

/**
 * 修改出货人的切换
 * 
 *
 */
public final class ReceiverDetailEditClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailEditClickListener(WeShopReceiverAddressDetailView view) {
		super();
		this.view = view;
	}

	public void onClick(View arg0) {
		WeShopReceiverAddressDetailView.getProgressDialog(view).show();
		Intent newIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		newIntent.putExtra("IsModify", true);
		newIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem item = new ActionItem();
		item.actionType = 213;
		newIntent.putExtra("ActionItem", item);
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(newIntent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
	}
}

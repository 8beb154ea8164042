/*
 * Opens the new-receiver screen from the management list with action type 211 and IsModify and
 * IsFirst both false, under request 60234. startActivityForResult returns at once, so the loading
 * dialog is shown and dismissed within this click. ReceiverMgtResultHandler reloads the list when
 * that request comes back with 10003.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

/**
 * 增加收货地址和出货人
 *
 */
final class ReceiverAddClickListener implements View.OnClickListener {

	private ReceiverMgtInitTask parent;

	ReceiverAddClickListener(ReceiverMgtInitTask parent) {
		super();
		this.parent = parent;
	}

	public void onClick(View arg0) {
		WeShopReceiverAddressMgtView.getLoadingDialog(parent.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(parent.view), BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 211;//跳转到收货人新增界面
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", item);
		WeShopReceiverAddressMgtView.getActivity(parent.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getLoadingDialog(parent.view).dismiss();
	}
}

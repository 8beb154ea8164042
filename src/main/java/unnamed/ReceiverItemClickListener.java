/*
 * Opens a BaseActivity for one receiver address. Each click reads the receiver at the captured
 * list position from the address view, pairs it with an ActionItem of type 200004 and starts the
 * activity for a result with code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverItemClickListener implements android.view.View.OnClickListener {
	ReceiverItemClickListener(ReceiverListAdapter adapter1, int i) {
		adapter = adapter1;
		position = i;
	}

	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).show();
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("ReceiverInfo",
			(Serializable) WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
		ActionItem actionitem = new ActionItem();
		actionitem.actionType = 200004;
		intent.putExtra("ActionItem", actionitem);
		adapter.activity.startActivityForResult(intent, 60234);
		// startActivityForResult returns at once, so the loading dialog stays up only while the
		// intent is built and sent.
		WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).dismiss();
	}

	private ReceiverListAdapter adapter;
	private int position;
}

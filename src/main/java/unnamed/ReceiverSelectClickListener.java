/*
 * Picks one receiver from the list: it puts the receiver in the result intent as "ReceiverInfo",
 * returns result 10002 and finishes the activity. The position is the one captured when the row
 * was last bound. The list holds plain objects, hence the cast to Serializable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 设置为当前收货人
 *
 */
final class ReceiverSelectClickListener implements View.OnClickListener {

	private ReceiverListAdapter parent;
	private int position;

	ReceiverSelectClickListener(ReceiverListAdapter parent, int position) {
		super();
		this.parent = parent;
		this.position = position;
	}

	public void onClick(View arg0) {
		WeShopReceiverAddressMgtView.getLoadingDialog(parent.view).show();
		Intent intent = new Intent();
		intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(parent.view).receivers.get(position));
		parent.activity.setResult(10002, intent);
		parent.activity.finish();
		WeShopReceiverAddressMgtView.getLoadingDialog(parent.view).dismiss();
	}
}

/*
 * Holds the seven TextViews of one receiver address row. The constructor ignores the view it is
 * given, and the fields stay null until something assigns them.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2951328.view.WeShopReceiverAddressMgtView;

public final class ReceiverItemViewHolder {
	ReceiverItemViewHolder(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
	}

	TextView nameText;
	TextView phoneText;
	TextView postcodeText;
	TextView addressText;
	TextView defaultMark;
	TextView selectButton;
	TextView modifyButton;
}

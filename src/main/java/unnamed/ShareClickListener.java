/*
 * Starts ShareActivity from the commodity view's activity, passing the view's action item, the
 * product title and the first picture URL, or an empty string when the pictures array is empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.ShareActivity;
import cn.zhui.client2951328.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private CommodityDetailBinder holder;

	ShareClickListener(CommodityDetailBinder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(
				holder.commodityView), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(
				holder.commodityView));
		intent.putExtra("Title", holder.info.product.title);
		intent.putExtra("ImageURL", holder.info.product.pictures.length > 0 ? holder.info.product.pictures[0]
				: "");
		CommodityDetailPageView.getActivity(
				holder.commodityView).startActivity(intent);
	}
}

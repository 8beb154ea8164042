/*
 * Opens the album screen for a commodity page when its picture is tapped. It starts AlbumActivity
 * from the page's activity with "isExtends" set to true and passes the page's whole picture list
 * under "piclist", not just the first picture that is shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.AlbumActivity;
import cn.zhui.client2951328.view.CommodityDetailPageView;

final class AlbumOpenListener
	implements View.OnClickListener
{
	private CommodityDetailBinder binder;

	AlbumOpenListener(CommodityDetailBinder binder)
	{
		this.binder = binder;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.commodityView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(binder.commodityView));
		CommodityDetailPageView.getActivity(binder.commodityView).startActivity(intent);
	}
}

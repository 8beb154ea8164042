/*
 * A DataCallback whose onResume passes the view's stored detail result to its activity's
 * showContentInfo. It holds no state beyond the view.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

public final class WeiboDetailPageLoadCallback implements
		DataCallback {

	public WeiboDetailPageLoadCallback(
			WeiboDetailPageView weibodetailpageview) {
		pageView = weibodetailpageview;
	}

	@Override
	public final void onResume() {
		WeiboDetailPageView.getActivity(pageView).showContentInfo(
				WeiboDetailPageView.getDetailResult(pageView));
	}

	private WeiboDetailPageView pageView;
}

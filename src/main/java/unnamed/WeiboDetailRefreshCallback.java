/*
 * A ReloadCallback whose onReload asks the detail page view to reload itself with its own
 * activity. It keeps no other state.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements ReloadCallback {

	public WeiboDetailRefreshCallback(
			WeiboDetailPageView weibodetailpageview) {
		pageView = weibodetailpageview;
	}

	@Override
	public final void onReload() {
		WeiboDetailPageView.reload(pageView, WeiboDetailPageView.getActivity(pageView));
	}

	private WeiboDetailPageView pageView;
}

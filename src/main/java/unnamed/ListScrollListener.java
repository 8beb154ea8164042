/*
 * Scroll listener that starts loading the next page of the list once its last row comes into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListView;

public final class ListScrollListener implements ScrollListener {
	private CListView listView;
	
	public ListScrollListener(CListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int first, int visible, int total) {
		// Only lists longer than the screen qualify; e.g. rows 20–29 of 30 visible give 20 + 10 =
		// 30 = total. Remembering the last first-visible index stops repeated scroll events from
		// starting the same load twice.
		if (visible < total
				&& (first + visible) == total) {
			if (first != CListView.getLastFirstVisible(listView)) {
				CListView.setLastFirstVisible(listView, first);
				if (CListView.getCurrentPage(listView) < CListView
						.getPageCount(listView)
						&& !CListView
								.isLoading(listView)) {
					CListView.setRefreshing(listView,
							false);
					CListView.nextPage(listView);
					CListView.getFooterView(listView)
							.setVisibility(
									View.VISIBLE);
					new Thread(CListView
							.getLoadTask(listView))
							.start();
				}
			}
		}
	}
}

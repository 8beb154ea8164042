/*
 * Runs after WeiboDetailPageLoadTask succeeds and merges the fetched page into the current tab's
 * list. Tab 1 uses the primary adapter and page counter, tab 2 the secondary ones, and any other
 * tab changes nothing. The adapter's last item is dropped and the new items are appended in order.
 * When the result names a next page, a TextItem is re-added and the counter advanced. The list
 * view is then resized, and the loading dialog is always dismissed at the end.
 */
package unnamed;

import cn.zhui.client2951328.view.WeiboDetailPageView;

import java.util.Iterator;

final class WeiboDetailPageAppendRunnable implements Runnable {
	WeiboDetailPageAppendRunnable(WeiboDetailPageLoadTask weibodetailpageloadtask) {
		loadTask = weibodetailpageloadtask;
	}

	public final void run() {
		switch (WeiboDetailPageView.getCurrentTab(loadTask.pageView)) {
		case 1:
			// An empty page leaves the adapter untouched, including its trailing item.
			if (WeiboDetailPageView.getPageResult(loadTask.pageView).data.list.items
					.size() > 0)
				try {
					// 移除末尾的"加载更多"项，再追加新数据
					WeiboDetailPageView.getPrimaryAdapter(loadTask.pageView).items
							.remove(WeiboDetailPageView
									.getPrimaryAdapter(loadTask.pageView).getCount() - 1);
					PageItem pageitem;
					// The add sits in the loop's update clause, so it runs after each next() and
					// appends every item.
					for (Iterator iterator = WeiboDetailPageView
							.getPageResult(loadTask.pageView).data.list.items.iterator(); iterator
							.hasNext(); WeiboDetailPageView
							.getPrimaryAdapter(loadTask.pageView).items.add(pageitem))
						pageitem = (PageItem) iterator.next();

					if (WeiboDetailPageView.getPageResult(loadTask.pageView).data.list.next != null) {
						WeiboDetailPageView.getPrimaryAdapter(loadTask.pageView).items
								.add(new TextItem(WeiboDetailPageView
										.getActivity(loadTask.pageView).getString(
												0x7f07008e)));
						// The counter comes from the result's own page number, so paging.page 2
						// gives 3. With 10 rows plus the trailing item and a full page of 10 with
						// a next link, the adapter goes from 11 to 10 to 20 to 21.
						WeiboDetailPageView
								.setPrimaryPage(loadTask.pageView,
										WeiboDetailPageView
												.getPageResult(loadTask.pageView).paging.page + 1);
					}
					WeiboDetailPageView.getPrimaryAdapter(loadTask.pageView)
							.notifyDataSetChanged();
					loadTask.pageView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loadTask.pageView));
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			break;

		case 2:
			if (WeiboDetailPageView.getPageResult(loadTask.pageView).data.list.items
					.size() > 0)
				try {
					WeiboDetailPageView
							.getSecondaryAdapter(loadTask.pageView).items
							.remove(WeiboDetailPageView
									.getSecondaryAdapter(loadTask.pageView).getCount() - 1);
					PageItem pageitem1;
					for (Iterator iterator1 = WeiboDetailPageView
							.getPageResult(loadTask.pageView).data.list.items.iterator(); iterator1
							.hasNext(); WeiboDetailPageView.getSecondaryAdapter(loadTask.pageView).items
							.add(pageitem1))
						pageitem1 = (PageItem) iterator1.next();

					if (WeiboDetailPageView.getPageResult(loadTask.pageView).data.list.next != null) {
						WeiboDetailPageView.getSecondaryAdapter(loadTask.pageView).items
								.add(new TextItem(WeiboDetailPageView
										.getActivity(loadTask.pageView).getString(
												0x7f07008e)));
						WeiboDetailPageView
								.setSecondaryPage(loadTask.pageView,
										WeiboDetailPageView
												.getPageResult(loadTask.pageView).paging.page + 1);
					}
					WeiboDetailPageView.getSecondaryAdapter(loadTask.pageView)
							.notifyDataSetChanged();
					loadTask.pageView
							.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(loadTask.pageView));
				} catch (Exception exception1) {
					exception1.printStackTrace();
				}
			break;
		}
		WeiboDetailPageView.getLoadingDialog(loadTask.pageView).dismiss();
	}

	private WeiboDetailPageLoadTask loadTask;
}

/*
 * Fetches a further page of friend dynamics in the background, 20 per page, and passes the outcome
 * to the view's handler. On success it copies the server's paging data into the view, sets the
 * footer's all-loaded flag, removes unusable entries and posts DynamicAppendRunnable after two
 * seconds. On a failed status or an exception it steps the page index back by one and posts
 * DynamicFinishLoadingRunnable.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFriendDynamicView;

public final class DynamicLoadMoreRunnable implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicLoadMoreRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Requests whatever page index the view holds at this moment; this method never
            // advances the index itself.
            DynamicResponse dynamicResponse = DynamicApi.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(this.view), 20);
            if (dynamicResponse.status.success) {
                WeShopFriendDynamicView.setPageTotal(this.view, dynamicResponse.paging.pageTotal);
                WeShopFriendDynamicView.setPageIndex(this.view, dynamicResponse.paging.pageIndex);
                // Reaching the last page, for example index 3 of total 3, sets allLoaded; any
                // other pair clears it.
                if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageTotal(this.view)) {
                    WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
                } else {
                    WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
                }
                // drop type-4 entries that have no target
                int n = 0;
                while (n < dynamicResponse.dynamics.size()) {
                    if (((DynamicItem) dynamicResponse.dynamics.get(n)).type == 4 && ((DynamicItem) dynamicResponse.dynamics.get(n)).detail.target == null) {
                        dynamicResponse.dynamics.remove(n);
                        // Stepping n back after a removal makes the ++n below revisit the same
                        // slot, which now holds the next item, so consecutive matches are all
                        // removed.
                        --n;
                    }
                    ++n;
                }
                // Only the append is delayed by two seconds; the failure paths post their finish
                // at once.
                WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new DynamicAppendRunnable(this, dynamicResponse), 2000L);
            } else {
                // The page is not loaded: the next load asks for it again, and the loading ends.
                WeShopFriendDynamicView.setPageIndex(this.view, WeShopFriendDynamicView.getPageIndex(this.view) - 1);
                WeShopFriendDynamicView.getUiHandler(this.view).post(new DynamicFinishLoadingRunnable(this.view));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.setPageIndex(this.view, WeShopFriendDynamicView.getPageIndex(this.view) - 1);
            WeShopFriendDynamicView.getUiHandler(this.view).post(new DynamicFinishLoadingRunnable(this.view));
        }
    }
}

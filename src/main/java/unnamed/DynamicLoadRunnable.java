/*
 * Loads the first page of friend dynamics in the background and passes the response to the view's
 * handler. On success it copies paging data into the view, sets the footer's all-loaded flag, then
 * posts DynamicUpdateRunnable after two seconds to replace the list. Any other outcome posts
 * DynamicFinishLoadingRunnable.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFriendDynamicView;

public final class DynamicLoadRunnable implements Runnable {
    final WeShopFriendDynamicView view;

    public DynamicLoadRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        DynamicResponse dynamicResponse;
        try {
            // Page 1, 20 per page; on a failed status or exception the list is left as is and the
            // loading ends.
            dynamicResponse = DynamicApi.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (dynamicResponse.status.success) {
                WeShopFriendDynamicView.setPageTotal(this.view, dynamicResponse.paging.pageTotal);
                WeShopFriendDynamicView.setPageIndex(this.view, dynamicResponse.paging.pageIndex);
                // With a single page in total, index 1 equals total 1, so the footer is marked
                // fully loaded at once.
                if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageTotal(this.view)) {
                    WeShopFriendDynamicView.getFooter(this.view).allLoaded = true;
                } else {
                    WeShopFriendDynamicView.getFooter(this.view).allLoaded = false;
                }
                // The response is handed over whole; DynamicUpdateRunnable clears the old list
                // before adding it.
                WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new DynamicUpdateRunnable(this, dynamicResponse), 2000L);
            } else {
                WeShopFriendDynamicView.getUiHandler(this.view).post(new DynamicFinishLoadingRunnable(this.view));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.getUiHandler(this.view).post(new DynamicFinishLoadingRunnable(this.view));
        }
    }
}

/*
 * Posted to the view's handler by DynamicLoadMoreRunnable: appends a later page of friend dynamics
 * to the view's list, rebinds the adapter to that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFriendDynamicView;

final class DynamicAppendRunnable implements Runnable {
    private DynamicLoadMoreRunnable loader;
    private DynamicResponse response;

    DynamicAppendRunnable(DynamicLoadMoreRunnable loadMoreRunnable, DynamicResponse dynamicResponse) {
        this.loader = loadMoreRunnable;
        this.response = dynamicResponse;
    }

    @Override
    public final void run() {
        // An empty page adds nothing, but the adapter is still refreshed and loading still ends.
        if (this.response.dynamics.size() > 0) {
            WeShopFriendDynamicView.getDynamics(this.loader.view).addAll(this.response.dynamics);
        }
        WeShopFriendDynamicView.getDynamicAdapter(this.loader.view).items = WeShopFriendDynamicView.getDynamics(this.loader.view);
        WeShopFriendDynamicView.getDynamicAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.loader.view);
    }
}

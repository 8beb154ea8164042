/*
 * Replaces the friend dynamic list with a freshly loaded first page, rebinds and refreshes the
 * adapter, and ends loading; DynamicLoadRunnable posts it.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFriendDynamicView;

final class DynamicUpdateRunnable implements Runnable {
    private DynamicLoadRunnable loader;
    private DynamicResponse response;

    DynamicUpdateRunnable(DynamicLoadRunnable loadRunnable, DynamicResponse dynamicResponse) {
        this.loader = loadRunnable;
        this.response = dynamicResponse;
    }

    @Override
    public final void run() {
        // The page total becomes 1 here, replacing the value the loader stored from the response.
        WeShopFriendDynamicView.setPageTotal(this.loader.view, 1);
        // Clearing first keeps a reload from adding the same items twice.
        WeShopFriendDynamicView.getDynamics(this.loader.view).clear();
        WeShopFriendDynamicView.addDynamics(this.loader.view, this.response.dynamics);
        WeShopFriendDynamicView.getDynamicAdapter(this.loader.view).items = WeShopFriendDynamicView.getDynamics(this.loader.view);
        WeShopFriendDynamicView.getDynamicAdapter(this.loader.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.loader.view);
    }
}

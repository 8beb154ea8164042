/*
 * Ends the friend dynamic view's loading state; the loaders post it to the view's handler when a
 * request fails or throws.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFriendDynamicView;

public final class DynamicFinishLoadingRunnable implements Runnable {
    private WeShopFriendDynamicView view;

    public DynamicFinishLoadingRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}

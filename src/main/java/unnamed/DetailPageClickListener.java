/*
 * On a click on the detail page view, opens the action attached to the detail's third entry,
 * launched from that view's activity with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopDetailPageView;

public final class DetailPageClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public DetailPageClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View paramView) {
        // Index 2 is fixed, so the detail must hold at least three entries and the third must be a
        // DetailEntry.
        ActionItem actionItem = ((DetailEntry) WeShopDetailPageView.getDetail(this.view).entries.get(2)).action;
        ActionItemLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
    }
}

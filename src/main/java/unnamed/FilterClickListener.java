/*
 * On a click, starts an order list load from the finish view's activity with a fresh action item;
 * the task gets no inner item, container or layout params.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem actionItem = new ActionItem();
        // Action type 232 with FilterType=0 asks OrderListLoadTask to load the unfiltered list, in mode
        // 1.
        actionItem.actionType = 232;
        actionItem.actionParam = "FilterType=0";
        new OrderListLoadTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
    }
}

/*
 * On a click, opens a message to the given user by running MessageOpenTask in mode 0 from the
 * finish view's activity, with action type 240.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.WeShopFinishView;

public final class SendMessageClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long userId;

    public SendMessageClickListener(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public final void onClick(View paramView) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        // The parameter starts with &, giving "&toUID=42" for user 42.
        actionItem.actionParam = "&toUID=" + this.userId;
        new MessageOpenTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
    }
}

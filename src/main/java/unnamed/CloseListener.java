/*
 * When the close callback fires, the finish view's activity sets result code 1, so whatever
 * started it receives that code.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFinishView;

public final class CloseListener implements ActionCallback {
    private WeShopFinishView view;

    public CloseListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClose() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}

/*
 * Passes a result code on to the finish view's activity: code 4 makes the activity set result 1,
 * and any other code is ignored.
 */
package unnamed;

import cn.zhui.client2951328.view.WeShopFinishView;

public final class ResultCodeListener implements ResultCallback {
    private WeShopFinishView view;

    public ResultCodeListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int resultCode) {
        if (resultCode == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}

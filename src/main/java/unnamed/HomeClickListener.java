/*
 * On a click, returns from the finish view to the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.main;
import cn.zhui.client2951328.view.WeShopFinishView;

public final class HomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public HomeClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // CLEAR_TOP removes activities above an existing main instance, and SINGLE_TOP reuses that
        // instance rather than creating a new one.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(localIntent);
    }
}

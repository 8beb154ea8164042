package cn.zhui.client2951328.view;

import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import cn.zhui.client2951328.BaseActivity;
import unnamed.ActionItem;
import unnamed.GridImgTxtAdapter;
import unnamed.TextTabAdapter;

/**
 * The image-and-text grid: text tabs over two columns of drill-down cells that leave room for a
 * caption. It pages and drills down like the image grid.
 */
public final class CListGridImgTxtView extends CListGridView {

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        // Two columns make each cell half the screen width, as getItemSize computes.
        super(activity, item, 2);
    }

    ListAdapter newTabAdapter() {
        return new TextTabAdapter(this, tabs);
    }

    /** Shows the page as the image grid does, then in this grid's own cells. */
    Runnable newDataLoader() {
        // The base loader runs first, so the item lists are filled before the adapter is built or
        // notified.
        final Runnable load = super.newDataLoader();
        return new Runnable() {
            public void run() {
                load.run();
                // Page 1 gets a new adapter. Later pages notify the existing one, which must be a
                // BaseAdapter set by an earlier page.
                if (getPageIndex(CListGridImgTxtView.this) <= 1) {
                    grid.setAdapter(new GridImgTxtAdapter(CListGridImgTxtView.this, activity));
                } else {
                    ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                }
            }
        };
    }
}

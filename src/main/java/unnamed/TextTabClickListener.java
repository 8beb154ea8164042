/*
 * Click handler for a text tab that records its ActionItem as the view's selected action and then
 * reloads the view. The selection is set before reload is called.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListGridView;

//文字点击
final class TextTabClickListener implements View.OnClickListener {

    private TextTabAdapter adapter;
    private ActionItem item;

    TextTabClickListener(TextTabAdapter adapter1, ActionItem actionItem) {
        adapter = adapter1;
        item = actionItem;
    }

    public final void onClick(View v) {
        CListGridView.setSelectedAction(adapter.gridView, item);
        CListGridView.reload(adapter.gridView);
    }
}

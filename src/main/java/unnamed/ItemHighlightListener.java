/*
 * Selection listener that gives the selected item's view a highlight colour and restores the
 * previously selected view first.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.view.CListGridView;

public final class ItemHighlightListener implements AdapterView.OnItemSelectedListener {
    private View selectedView;
    private CListGridView gridView;
    private int savedColor;

    public ItemHighlightListener(CListGridView gv) {
        gridView = gv;
        savedColor = 0;
        selectedView = null;
    }

    /**
     * The colour restored later is read from the grid view's resources, not taken from the view's
     * own background, so every deselected view gets the same colour. Any exception is ignored.
     */
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            if (selectedView != null) {
                selectedView.setBackgroundColor(savedColor);
            }

            savedColor = gridView.getResources().getColor(0x7f08005c);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(0x7f08005e));
        } catch (Exception exception) {
        }
    }

    /**
     * The reference is kept after this, so the same view is restored again if a later selection
     * arrives.
     */
    public final void onNothingSelected(AdapterView adapterview) {
        if (selectedView != null)
            selectedView.setBackgroundColor(savedColor);
    }
}

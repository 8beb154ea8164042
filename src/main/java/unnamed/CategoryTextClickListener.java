/*
 * Click handler that makes its action item the grid view's selected action and then reloads the
 * grid, so the reload sees the new selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListGridView;

final class CategoryTextClickListener implements View.OnClickListener {
	private CategoryTextAdapter owner;
	private ActionItem item;

	CategoryTextClickListener(CategoryTextAdapter owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridView.setSelectedAction(owner.gridView, this.item);
		CListGridView.reload(owner.gridView);
	}
}

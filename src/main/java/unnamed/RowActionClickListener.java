/*
 * Handles a tap on a list row by launching the row's action. For actionType 402, or mode 1 with
 * category 4, it also removes the row's ImageItem from the list's items and sets a new
 * ListRowAdapter over the same items and style, so the row disappears.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListView;

final class RowActionClickListener
	implements View.OnClickListener
{
	private ListRowAdapter adapter;
	private ImageItem data;
	private ActionItem item;

	RowActionClickListener(ListRowAdapter adapter, ActionItem item, ImageItem data)
	{
		this.adapter = adapter;
		this.item = item;
		this.data = data;
	}

	public final void onClick(View view)
	{
		ActionItemLauncher.launch(adapter.activity, item, null);
		if (item.actionType == 402 || ((item.mode == 1) && (item.category == 4)))
		{
			CListView.getItems(adapter.listView).remove(data);
			CListView.getListView(adapter.listView).setAdapter(new ListRowAdapter(adapter.listView, adapter.activity, CListView.getListStyle(adapter.listView), CListView.getItems(adapter.listView)));
		}
	}
}

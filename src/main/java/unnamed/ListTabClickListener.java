/*
 * Handles a tab title tap by marking the captured item as selected on the CListView and then
 * reloading the list with the adapter's activity, in that order.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CListView;

final class ListTabClickListener
	implements View.OnClickListener
{
	private ItemListAdapter adapter;
	private ActionItem item;

	ListTabClickListener(ItemListAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

    public final void onClick(View view)
    {
    	CListView.setSelectedItem(adapter.listView , item);
    	CListView.reload(adapter.listView, adapter.activity);
    }
}

/*
 * Supplies the tab row of a CListView, one list_tabitem view per ActionItem. Recycled rows keep
 * their title and line views in an ItemViewHolder tag. The title is gray at the list's selected
 * index and blue elsewhere, and the line image depends on the item's badgeType. Tapping a title
 * goes through a ListTabClickListener, which selects that item and reloads the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	final CListView listView;

	public ItemListAdapter(CListView listView, BaseActivity activity, ArrayList items)
	{
		this.listView = listView;
		this.activity = activity;
		this.items = items;
		inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position serves as the id, so ids change when items shift.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// For a null item, convertView is returned exactly as passed in, without being filled.
		ActionItem item = (ActionItem)items.get(position);

		if (item != null)
		{
			ItemViewHolder holder;

			// A recycled view with no tag is not reused; a fresh row is inflated in its place.
			if ((convertView == null) || (convertView.getTag() == null))
			{ 
				holder = new ItemViewHolder(this);
				convertView = inflater.inflate(R.layout.list_tabitem, null);
				holder.title = ((TextView)convertView.findViewById(R.id.item_title));
				holder.line = ((ImageView)convertView.findViewById(R.id.tab_line));
				convertView.setTag(holder);
			}
			else
			{
				holder = (ItemViewHolder)convertView.getTag();
			}
			
			if (CListView.getSelectedIndex(listView) == position)
				holder.title.setTextColor(listView.getResources().getColor(R.color.gray));
			else
				holder.title.setTextColor(listView.getResources().getColor(R.color.blue));
			// Only styles 10 and 11 set the line image; any other style clears a recycled row's.
			if (item.badgeType == 10)
				holder.line.setImageResource(R.drawable.tab_line01);
			else if (item.badgeType == 11)
				holder.line.setImageResource(R.drawable.tab_line00);
			else
				holder.line.setImageDrawable(null);
			holder.title.setText(item.title);
			// A new listener is attached on every bind, so a recycled row always carries the item
			// for its current position.
			holder.title.setOnClickListener(new ListTabClickListener(this, item));
		}
		return convertView;
	}

}

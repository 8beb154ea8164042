/*
 * Adapter that supplies one text row per ActionItem from a list the caller passes in. Each row is
 * inflated from a shared layout that has a title and a badge image. Rows are recycled through a
 * holder stored as the view's tag, so every getView call rewrites each field it uses: the title
 * colour (set by whether the position equals the grid view's selected index), the badge, the text
 * and the click listener. Clicks go to CategoryTextClickListener with the row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;

public  final  class CategoryTextAdapter  extends  BaseAdapter{
	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * The inflater is taken from the grid view's activity, so that activity must be available when
	 * the adapter is built.
	 */
	public CategoryTextAdapter(CListGridView gv, ArrayList i) {
		gridView = gv;
		items = i;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView)
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int pos) {
		return items.get(pos);
	}

	/**
	 * Positions are used as ids, so an id does not follow its item when the list changes.
	 */
	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		// A null entry produces no new row, and convertView is returned as passed, which may be
		// null.
		ActionItem item = (ActionItem) items.get(position);

		if (item != null) {
			CategoryTextHolder holder;

			// A recycled view with no tag is treated as unusable, and a fresh row is inflated
			// instead.
			if (convertView == null || convertView.getTag() == null) {
				holder = new CategoryTextHolder(this);
				convertView = inflater.inflate(R.layout.teacherlistitem, null);

				holder.title = (TextView) convertView.findViewById(R.id.name);
				holder.badge = (ImageView) convertView.findViewById(R.id.photo);

				convertView.setTag(holder);
			} else {
				holder = (CategoryTextHolder) convertView.getTag();
			}

			// The normal colour is set explicitly because a recycled row may still carry the
			// selected colour.
			if (CListGridView.getSelectedIndex(gridView) == position) {
				holder.title.setTextColor(gridView.getResources().getColor(
						R.color.listview_title_selected));
			} else {
				holder.title.setTextColor(gridView.getResources().getColor(
						R.color.listview_title_normal));
			}

			// Only types 10 and 11 show a badge. Any other type clears the recycled row's image.
			if (item.badgeType == 10) {
				holder.badge.setImageResource(R.drawable.new_yellowone);

			} else if (item.badgeType == 11) {
				holder.badge.setImageResource(R.drawable.new_reddot);
			} else {
				holder.badge.setImageDrawable(null);
			}
			holder.title.setText(item.title);

			// A new listener is attached on every bind, so a recycled row always points at its
			// current item.
			holder.title.setOnClickListener(new CategoryTextClickListener(this, item));
		}

		return convertView;
	}

}

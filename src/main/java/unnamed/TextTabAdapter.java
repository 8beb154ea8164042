/*
 * Adapter that builds text tab rows for a CListGridImgTxtView from a list of ActionItems passed
 * in. Rows come from the shared list-item layout, and a TextTabHolder kept in the view's tag holds
 * the title and badge views so recycled rows skip the lookups. Each bind sets the title colour by
 * comparing the position with the view's selected index, then sets the badge by type, the text,
 * and a TextTabClickListener that selects the item and reloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListGridImgTxtView;
import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;

//文字
 public final class TextTabAdapter extends BaseAdapter {
    final CListGridImgTxtView gridView;
    private ArrayList items;
    private LayoutInflater inflater;

    public TextTabAdapter(CListGridImgTxtView gv, ArrayList i) {
        gridView = gv;
        items = i;
        // The inflater is taken from the view's activity, which must exist when the adapter is
        // constructed.
        inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int pos) {
        return items.get(pos);
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem) items.get(position);

        // For a null item nothing is inflated, and the incoming convertView is returned, possibly
        // null.
        if (item != null) {
            View vi=convertView;
            TextTabHolder holder;

            // A recycled view lacking a tag is replaced by a fresh inflation.
            if (vi == null || vi.getTag() == null) {
                holder = new TextTabHolder(this);
                vi = inflater.inflate(R.layout.teacherlistitem, null);
                holder.title = (TextView) vi.findViewById(R.id.name);
                holder.badge = (ImageView) vi.findViewById(R.id.photo);
                vi.setTag(holder);
            } else {
                holder = (TextTabHolder) vi.getTag();
            }

            // Only the selected position gets the selected colour; other rows are reset to normal
            // because rows are recycled.
            if (CListGridView.getSelectedIndex(gridView) == position) {
                holder.title.setTextColor(gridView.getResources()
                        .getColor(R.color.listview_title_selected));
            } else {
                holder.title.setTextColor(gridView.getResources()
                        .getColor(R.color.listview_title_normal));
            }
            // Only badge types 10 and 11 set an image; any other type clears the recycled row's.
            if (item.badgeType == 10) {
                holder.badge.setImageResource(R.drawable.new_yellowone);
            } else if (item.badgeType == 11) {
                holder.badge.setImageResource(R.drawable.new_reddot);
            } else {
                holder.badge.setImageDrawable(null);
            }

            holder.title.setText(item.title);
            holder.title.setOnClickListener(new TextTabClickListener(this, item));
            // Only a bound row replaces convertView, so the null-item path returns the caller's
            // view untouched.
            convertView = vi;
        }

        return convertView;
    }
}

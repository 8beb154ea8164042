package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list's rows as plain text, one per item; the list that the screens fill is public.
 */
public class RowAdapter extends BaseAdapter {
    public ArrayList items = new ArrayList();

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows must be TextViews, which this adapter always creates.
        TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
        // Padding is 16 raw pixels on each side, not scaled by density.
        row.setPadding(16, 16, 16, 16);
        // String.valueOf prints "null" for a null item instead of throwing.
        row.setText(String.valueOf(items.get(position)));
        return row;
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.PersonDetailPageView;

/**
 * The rows of a person page's list: the title of each item.
 */
public final class PersonAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final ArrayList items;

    public PersonAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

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
        TextView row = convertView != null ? (TextView) convertView : new TextView(activity);
        row.setPadding(16, 16, 16, 16);
        row.setText(((ActionItem) items.get(position)).title);
        return row;
    }
}

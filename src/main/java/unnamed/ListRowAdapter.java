/*
 * Adapts a list of ImageItem entries to list_row views: each getView reuses or inflates the row,
 * loads the picture at a fifth of the screen width, sets the title and text, and rebuilds one
 * button per action. The list is held by reference, so changes the caller makes show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.CListView;

/**
 * The rows of the tabbed list: picture, title, text and a button for each of the row's actions.
 */
public final class ListRowAdapter extends BaseAdapter {
    final BaseActivity activity;
    final CListView listView;
    private ArrayList items;

    public ListRowAdapter(CListView listView, BaseActivity activity, int listStyle, ArrayList items) {
        this.listView = listView;
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : View.inflate(activity, R.layout.list_row, null);
        ImageItem item = (ImageItem) items.get(position);
        // The thumbnail is square at a fifth of the screen width; a 1080-pixel screen gives 216 by
        // 216.
        int size = activity.screenWidth / 5;
        activity.imageLoader.loadImage(activity, AlertHelper.buildImageUrl(activity, item.imageUrl, size, size),
                (ImageView) row.findViewById(R.id.list_row_image), activity.defaultImage, size, size, null, 0);
        ((TextView) row.findViewById(R.id.list_row_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.list_row_text)).setText(item.text);
        LinearLayout buttons = (LinearLayout) row.findViewById(R.id.list_row_actions);
        // A recycled row still holds the previous item's buttons, so they are removed before this
        // item's are added.
        buttons.removeAllViews();
        for (Object action : item.actions) {
            Button button = new Button(activity);
            button.setText(((ActionItem) action).title);
            // Each button's listener gets this adapter, its own action and the row's item.
            button.setOnClickListener(new RowActionClickListener(this, (ActionItem) action, item));
            buttons.addView(button);
        }
        return row;
    }
}

/*
 * Adapter that draws square image cells for the grid view's ImageItems; DataLoadRunnable installs
 * it when a page carries image items. Unlike the grid-item adapters, it passes the item size as
 * both width and height when building the URL and loading the image. It also reads the item before
 * checking for a recycled view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.MyGridImageView;
import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;

public final class ResultGridAdapter extends BaseAdapter {

    private CListGridView gridView;
    ArrayList items;
    BaseActivity activity;

    ResultGridAdapter(CListGridView gv, BaseActivity a) {
        gridView = gv;
        // Items start as the view's image item list, and DataLoadRunnable reassigns this field for
        // later pages.
        items = CListGridView.getImageItems(gv);
        activity = a;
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

    public final View getView(final  int position, View convertView ,ViewGroup parent) {
        MyGridImageView mView = null;
        ImageItem im = (ImageItem) items.get(position);

        if (convertView == null) {
            // A null item on a fresh cell returns null instead of a view.
            if (im == null) {
                return null;
            }
            mView = new MyGridImageView(activity, true);
            mView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
                    CListGridView.getItemSize(gridView)));
            // No scale type is set here, unlike in the other image adapters.
            mView.setAdjustViewBounds(false);
        } else {
            mView = (MyGridImageView) convertView;
        }

        String url = AlertHelper.buildImageUrl(activity, im.imageUrl,
                CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView));
        activity.imageLoader.loadImage(activity, url, mView,
                activity.defaultImage, CListGridView.getItemSize(gridView),CListGridView.getItemSize(gridView),null,0);
        mView.setClickable(true);
        // Clicks go to ResultGridClickListener with this image item.
        mView.setOnClickListener(new ResultGridClickListener(this, im));
        return mView;
    }
}

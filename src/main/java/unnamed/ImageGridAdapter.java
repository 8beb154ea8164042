/*
 * Adapter that draws square image cells for the grid view's GridItems; DataLoadRunnable installs
 * it when a page carries grid items. Each bind sizes the cell to the view's item size and loads
 * the item's image through the activity's image loader, with the default image as placeholder. It
 * then attaches an ImageGridClickListener that reloads the grid for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.MyGridImageView;
import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
    final CListGridView gridView;
    ArrayList items;
    private BaseActivity activity;

    ImageGridAdapter(CListGridView gv, BaseActivity a) {
    	gridView = gv;
        // Items start as the view's grid item list, and DataLoadRunnable reassigns this field for
        // pages after the first.
        items = CListGridView.getGridItems(gridView);
        activity = a;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int p) {
        return items.get(p);
    }

    public final long getItemId(int p) {
        return p;
    }

    public final View getView(final int position, View  convertView, ViewGroup p) {
        MyGridImageView mView = null;
        if (convertView == null) {
            GridItem theItem = (GridItem) items.get(position);
            // A null item on a fresh cell returns null instead of a view.
            if (theItem == null) {
                return null;
            }
            mView = new MyGridImageView(activity, true);
            mView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
                    CListGridView.getItemSize(gridView)));
            mView.setAdjustViewBounds(false);
            mView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Recycled cells are cast back to MyGridImageView, and their layout and scale settings
            // are kept.
            mView = (MyGridImageView) convertView;
        }

        final GridItem it = (GridItem) items.get(position);
        String url=AlertHelper.buildImageUrl(activity, it.imageUrl, CListGridView.getItemSize(gridView));
        activity.imageLoader.loadImage(activity,url, mView, activity.defaultImage,CListGridView.getItemSize(gridView),0,null,0);
        mView.setClickable(true);
        mView.setOnClickListener(new ImageGridClickListener(this, it));

        return mView;
    }

}

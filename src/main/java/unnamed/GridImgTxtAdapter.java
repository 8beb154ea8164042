/*
 * Adapter that draws one image cell per GridItem for a CListGridImgTxtView, taking its items from
 * the view's grid item list when it is built. On each bind it builds an image URL sized to the
 * view's item size and asks the activity's image loader to load it into the cell, with the default
 * image as placeholder. It also attaches a GridImgClickListener for the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.MyGridImageView;
import cn.zhui.client2951328.view.CListGridImgTxtView;
import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;

//图文
public final class GridImgTxtAdapter extends BaseAdapter {
    final CListGridImgTxtView gridView;
    ArrayList items;
    private BaseActivity activity;

    public GridImgTxtAdapter(CListGridImgTxtView gv, BaseActivity parentActivity) {
        gridView = gv;

        items = CListGridView.getGridItems(gv);
        activity = parentActivity;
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

    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        MyGridImageView mView = null;
        if (convertView == null) {
            GridItem theItem = (GridItem) items.get(position);
            // A null item on a fresh cell yields no view at all.
            if (theItem == null) {
                return null;
            }
            mView = new MyGridImageView(activity, true);
            // Cells are item size wide and item size plus 30 pixels tall; an item size of 200
            // gives 200 by 230, unlike ImageGridAdapter's square cells.
            mView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
                    CListGridView.getItemSize(gridView)+30));
            mView.setAdjustViewBounds(false);
            mView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Recycled cells keep their layout, and only the image, clickability and listener are
            // rebound below.
            mView = (MyGridImageView) convertView;
        }

        final GridItem it = (GridItem) items.get(position);
        String url=AlertHelper.buildImageUrl(activity, it.imageUrl, CListGridView.getItemSize(gridView));
        activity.imageLoader.loadImage(activity,url, mView, activity.defaultImage,CListGridView.getItemSize(gridView),0,null,0);
        mView.setClickable(true);
        mView.setOnClickListener(new GridImgClickListener(this, it));
        return mView;
    }

}

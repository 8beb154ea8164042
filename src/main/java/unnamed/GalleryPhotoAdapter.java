/*
 * Supplies a gallery with one ImageView per entry of a list taken from the gallery, each sized to
 * the activity's screen width at a 4:3 ratio and filled through the activity's image loader with
 * its default image shown first. Subclasses only override imageUrl to read a different item type,
 * so the same getView serves both the picture and the video lists.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.CListGalleryView;

/**
 * The gallery's pictures, one screen wide, backed by the gallery's picture list by reference.
 */
public class GalleryPhotoAdapter extends BaseAdapter {
    ArrayList items;
    private BaseActivity activity;

    public GalleryPhotoAdapter(CListGalleryView gallery, BaseActivity activity) {
        this(activity, CListGalleryView.getImageItems(gallery));
    }

    GalleryPhotoAdapter(BaseActivity activity, ArrayList items) {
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

    /**
     * Casts to ImageItem, so the list must hold ImageItem entries unless a subclass overrides
     * this; any other type makes getView throw ClassCastException.
     */
    String imageUrl(Object item) {
        return ((ImageItem) item).imageUrl;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is an ImageView; anything else is replaced by a
        // new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        int width = activity.screenWidth;
        // The height is three quarters of the width in integer arithmetic; a 720-pixel-wide screen
        // gives cells of 720 by 540.
        view.setLayoutParams(new Gallery.LayoutParams(width, width * 3 / 4));
        activity.imageLoader.loadImage(activity, AlertHelper.buildImageUrl(activity, imageUrl(items.get(position)), width, width * 3 / 4),
                view, activity.defaultImage, width, width * 3 / 4, null, 0);
        return view;
    }
}

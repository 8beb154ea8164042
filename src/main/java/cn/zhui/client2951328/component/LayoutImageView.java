/*
 * Lays the pictures out in horizontal rows, starting a new row at every third index. Each picture
 * gets a square cell and an image URL built for that size, and is loaded through the activity's
 * image loader. The source list is gathered from all items, including any past the ninth. Every
 * click listener gets that same list and one shared viewer intent, while the listener class is
 * picked by the picture's index.
 */
package cn.zhui.client2951328.component;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.ImageViewerActivity;
import unnamed.AlertHelper;
import unnamed.ItemData;
import unnamed.Source0ClickListener;
import unnamed.Source1ClickListener;
import unnamed.Source2ClickListener;
import unnamed.Source3ClickListener;
import unnamed.Source4ClickListener;
import unnamed.Source5ClickListener;
import unnamed.Source6ClickListener;
import unnamed.Source7ClickListener;
import unnamed.Source8ClickListener;

/**
 * Up to nine pictures, three a row (one picture alone takes the whole width); a tap opens the
 * picture's source in the image viewer.
 */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(BaseActivity activity, int width, ArrayList items) {
        super(activity);
        setOrientation(VERTICAL);
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        List sources = new ArrayList();
        for (Object item : items) {
            sources.add(((ItemData) item).source);
        }
        // Caps the count at nine; with no items no row is made and the layout stays empty.
        int count = Math.min(9, items.size());
        // Example: width 900 gives one 900 px square for a single picture and 300 px squares
        // otherwise, so four pictures fill one row of three and a second row of one.
        int size = count == 1 ? width : width / 3;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // row is null only before index 0, and 0 % 3 == 0 creates it first, so row.addView
            // below always has a row.
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                addView(row);
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LayoutParams(size, size));
            String url = AlertHelper.buildImageUrl(activity, ((ItemData) items.get(i)).imageUrl, size);
            activity.imageLoader.loadImage(activity, url, image, activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(listener(i, intent, sources, activity));
        }
    }

    /**
     * Gives each index from 0 to 8 its own listener class; count is at most nine, so default only
     * ever receives index 8.
     */
    private View.OnClickListener listener(int i, Intent intent, List sources, BaseActivity activity) {
        switch (i) {
        case 0:
            return new Source0ClickListener(this, intent, sources, activity);
        case 1:
            return new Source1ClickListener(this, intent, sources, activity);
        case 2:
            return new Source2ClickListener(this, intent, sources, activity);
        case 3:
            return new Source3ClickListener(this, intent, sources, activity);
        case 4:
            return new Source4ClickListener(this, intent, sources, activity);
        case 5:
            return new Source5ClickListener(this, intent, sources, activity);
        case 6:
            return new Source6ClickListener(this, intent, sources, activity);
        case 7:
            return new Source7ClickListener(this, intent, sources, activity);
        default:
            return new Source8ClickListener(this, intent, sources, activity);
        }
    }
}

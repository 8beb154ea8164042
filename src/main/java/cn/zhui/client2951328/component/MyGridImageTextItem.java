/*
 * Builds the cell in code as a centred vertical stack of a square, centre-cropped image and a text
 * under it. The background colour comes from a resource, and the focus listener is given the whole
 * cell.
 */
package cn.zhui.client2951328.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.GridItemFocusListener;

/**
 * A grid cell of an image over a text, whose background marks focus.
 */
public class MyGridImageTextItem extends LinearLayout {
    public final ImageView image;
    public final TextView text;

    public MyGridImageTextItem(Context context, int imageSize) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        setBackgroundColor(getResources().getColor(2131230812));
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The caller sets the square's size; ModulePageLayout passes half the column width, e.g.
        // 90 for 180 px cells.
        addView(image, new LayoutParams(imageSize, imageSize));
        text = new TextView(context);
        addView(text);
        setOnFocusChangeListener(new GridItemFocusListener(this));
    }
}

/*
 * Frames the picture with padding alone: 4 dp on each side (8 px at density 2) lets the grey
 * background show around the centre-cropped image.
 */
package cn.zhui.client2951328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image in a light frame.
 */
public class FrameImageView extends ImageView {

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(0xffe0e0e0);
        setScaleType(ScaleType.CENTER_CROP);
    }
}

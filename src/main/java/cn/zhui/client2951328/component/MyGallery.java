package cn.zhui.client2951328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery page's strip: one wide image at a time, swiped sideways.
 */
public class MyGallery extends Gallery {

    /**
     * The constructor used when the gallery is inflated from a layout.
     */
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

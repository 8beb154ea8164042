package cn.zhui.client2951328.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A roller: a strip of items rolled sideways.
 */
public class MyRoller extends Gallery {

    /**
     * The constructor used when the roller is inflated from a layout.
     */
    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package cn.zhui.client2951328.component;

import android.widget.ImageView;

import cn.zhui.client2951328.BaseActivity;

/**
 * A grid cell's picture; cropped to fill the cell when asked.
 */
public class MyGridImageView extends ImageView {

    public MyGridImageView(BaseActivity activity, boolean crop) {
        super(activity);
        // Without crop the view keeps ImageView's default scale type, FIT_CENTER.
        if (crop) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }
}

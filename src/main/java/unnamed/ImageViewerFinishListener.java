/*
 * Closes the image viewer when the attached view is clicked, finishing the activity so the
 * previous screen shows again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerFinishListener
    implements android.view.View.OnClickListener
{

    public ImageViewerFinishListener(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private ImageViewerActivity activity;
}

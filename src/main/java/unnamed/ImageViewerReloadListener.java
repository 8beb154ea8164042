/*
 * Reloads the viewer's content on click by calling reload on the activity's viewer field, which
 * must be set before any click arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageViewerReloadListener
    implements android.view.View.OnClickListener
{

    public ImageViewerReloadListener(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final void onClick(View view)
    {
        activity.viewer.reload();
    }

    private ImageViewerActivity activity;
}

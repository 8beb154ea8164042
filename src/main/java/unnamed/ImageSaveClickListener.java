/*
 * Each click builds and executes a fresh ImageDownloadTask with the image URL the viewer activity
 * holds at that moment.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

final class ImageSaveClickListener
    implements android.view.View.OnClickListener
{

    ImageSaveClickListener(ImageViewerActionAdapter actionadapter)
    {
        adapter = actionadapter;
    }

    public final void onClick(View view)
    {
        (new ImageDownloadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity))).execute();
    }

    private ImageViewerActionAdapter adapter;
}

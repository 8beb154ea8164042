package unnamed;

import android.view.View;

import cn.zhui.client2951328.ImageViewerActivity;

/**
 * Starts downloading the current image from the viewer's image URL.
 */
final class ImageListClickListener
    implements android.view.View.OnClickListener
{

    ImageListClickListener(ImageListAdapter imagelistadapter)
    {
        adapter = imagelistadapter;
    }

    public final void onClick(View view)
    {
        (new ImageDownloadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity))).execute();
    }

    private ImageListAdapter adapter;
}

/*
 * When clicked, opens ImageViewerActivity with the dialog's source ID in the "SourceID" extra,
 * then finishes the dialog so that Back from the viewer skips past it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.ImageViewDialogActivity;
import cn.zhui.client2951328.ImageViewerActivity;

public final class ImageDialogClickListener
    implements android.view.View.OnClickListener
{

    public ImageDialogClickListener(ImageViewDialogActivity imageviewdialogactivity)
    {
        activity = imageviewdialogactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }

    private ImageViewDialogActivity activity;
}

/*
 * Returns to the app's main activity from a row of the image viewer's action list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.main;

final class MainNavigationListener
    implements android.view.View.OnClickListener
{

    MainNavigationListener(ImageViewerActionAdapter actionadapter)
    {
        adapter = actionadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, main.class);
        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing main
        // instance and hands that instance this intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ImageViewerActionAdapter adapter;
}

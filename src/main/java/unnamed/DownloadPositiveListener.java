package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client2951328.MyApplication;

/**
 * The download question's positive button: opens the URL, so the system downloads it.
 */
public final class DownloadPositiveListener implements DialogInterface.OnClickListener {
    private final String url;

    public DownloadPositiveListener(DownloadListener listener, String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The system chooses the app that opens the URL. The activity starts from
        // MyApplication.currentContext, which must be set by then.
        MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

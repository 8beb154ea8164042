package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2951328.MyApplication;

/**
 * Hands a download of a content page to the app that opens its URL.
 */
public final class ContentShowDownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    public ContentShowDownloadConfirmListener(ContentShowDownloadListener listener, String url) {
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity starts from MyApplication.currentContext, not the dialog, so that context
        // must be set when the button is tapped.
        MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

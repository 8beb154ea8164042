package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2951328.MyApplication;

/**
 * Hands a confirmed download of the embedded browser to the app that opens its URL.
 */
final class InnerWebViewDownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    InnerWebViewDownloadConfirmListener(InnerWebViewDownloadListener parent, String url) {
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Started from the application's current context, not the dialog's; if no app handles the
        // URL, startActivity throws ActivityNotFoundException.
        MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

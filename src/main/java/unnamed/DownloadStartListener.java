/*
 * When the web view starts a download, asks the user in a dialog whether to go on, instead of
 * downloading at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951328.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Of the download details, only the URL is handed on, to the positive button's listener.
        // The negative button's listener gets only this listener.
        new AlertDialog.Builder(activity)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(2131165373)
                .setPositiveButton(2131165221, new DownloadPositiveListener(this,url))
                .setNegativeButton(2131165222, new DownloadCancelListener(this))
                .show();
    }
}

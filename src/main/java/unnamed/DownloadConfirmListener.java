package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.ModulePageView;

/**
 * Every download waits for the user's choice in a dialog, and the dialog buttons decide what
 * happens. The constructor argument is ignored.
 */
public final class DownloadConfirmListener implements DownloadListener {
    
    public DownloadConfirmListener(ModulePageView groupView) {
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.webkit.DownloadListener#onDownloadStart(java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, long)
     */
    @Override
    public final void onDownloadStart(final String url,
            String userAgent,
            String contentDisposition,
            String mimetype,
            long contentLength) {
        // The dialog is built on MyApplication.currentContext. Only the url goes to the confirm button,
        // so the user agent, disposition, MIME type and length are unused.
        new AlertDialog.Builder(MyApplication.currentContext)
                        .setIcon(2130837662)
                        .setTitle(
                                        R.string.error_info)
                        .setMessage(
                                        R.string.download_message)
                        .setPositiveButton(
                                        R.string.btn_download_yes,
                                        new DownloadPositiveListener(this, url))
                        .setNegativeButton(
                                        R.string.btn_download_no,
                                        new DownloadNegativeListener(this))
                        .show();
    }
}

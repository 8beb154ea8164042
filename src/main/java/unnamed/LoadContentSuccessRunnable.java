package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.ContentShowView;

/**
 * Shows a loaded page of the content view: appends its HTML and has the web view load it, keeps
 * its original URL and actions, and hands it to the activity.
 */
public final class LoadContentSuccessRunnable implements Runnable {
    private final LoadContentRunnable lcr;

    public LoadContentSuccessRunnable(LoadContentRunnable lcr) {
        this.lcr = lcr;
    }

    @Override
    public void run() {
        ContentShowView view = lcr.view;
        HtmlPageInfo info = view.contentshowInfo;
        view.webcontent.append(info.html);
        view.OrgURL = info.orgUrl;
        // An empty original URL becomes null in webUrl, while OrgURL keeps the empty string.
        view.webUrl = info.orgUrl.length() > 0 ? info.orgUrl : null;
        // The next button shows only while pages remain, e.g. on page 2 of 3; on the last page it
        // is hidden.
        view.next.setVisibility(info.currentPage < info.pageCount ? View.VISIBLE : View.GONE);
        view.webView.setWebViewClient(new ContentShowWebViewClient(view, info));
        // A link or a reload starts again from page 1; the next-page button asks for the page after
        // this one.
        view.CurrentPage = 1;
        view.context.showContentInfo(info);
        // LoadDataRunnable is posted rather than called, so it runs after this method returns.
        view.mHandler.post(new LoadDataRunnable(view));
    }
}

package unnamed;

import cn.zhui.client2951328.view.ContentShowView;

/**
 * A link of a content page started loading a page of the backend: it goes into the back history,
 * and the loading dialog shows while it loads.
 */
public final class UrlLoadStartedRunnable implements Runnable {
    private final ContentShowWebViewClient client;

    public UrlLoadStartedRunnable(ContentShowWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        ContentShowView view = client.view;
        // The entry takes the view's url and NavID as they are when this runs.
        HistoryEntry entry = new HistoryEntry(view.url, true, false);
        entry.navId = view.NavID;
        view.historyback.push(entry);
        // The dialog shows only while the view's loading flag is set. Otherwise only the history
        // changes.
        if (view.loading) {
            view.progressDialog.show();
        }
    }
}

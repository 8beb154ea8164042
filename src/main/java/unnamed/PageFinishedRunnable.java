package unnamed;

/**
 * Shows the title of the page that the embedded browser finished loading.
 */
final class PageFinishedRunnable implements Runnable {
    private final InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    public void run() {
        // An empty OrgTitle leaves the current header as it is instead of clearing it.
        if (client.webView.OrgTitle.length() > 0) {
            client.webView.context.setHeaderTitle(client.webView.OrgTitle, null);
        }
    }
}

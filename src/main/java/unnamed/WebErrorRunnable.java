package unnamed;

import android.widget.Toast;

/**
 * Tells that the embedded browser could not load a page.
 */
final class WebErrorRunnable implements Runnable {
    private final InnerWebViewClient client;
    private final String description;

    WebErrorRunnable(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    /**
     * Shows the browser's error description unchanged, as a long toast, using the web view's
     * context.
     */
    public void run() {
        Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.widget.Toast;

/**
 * Tells that the web view of a content page failed to load a URL.
 */
public final class PageErrorRunnable implements Runnable {
    private final ContentShowWebViewClient client;
    private final String description;

    public PageErrorRunnable(ContentShowWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // Shows the web view's description as given, with no title or prefix, for the long
        // duration.
        Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
    }
}

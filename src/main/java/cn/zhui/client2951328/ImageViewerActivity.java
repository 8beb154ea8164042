/*
 * Loads one image page for an integer source id and shows it in a web-based viewer with an action
 * list. onCreate wires the viewer, its toolbar, the list and the close and reload buttons, and
 * only then starts a background thread that runs this activity's run(). run() builds the request
 * from the base URL, the page extension, the "SourceID" extra (0 when absent) and the common
 * params, then parses the JSON reply. It posts all view work back to the handler. On success that
 * work stores the image URL, sets the title, loads the URL and fills the list; otherwise it shows
 * an error.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import org.json.JSONObject;

import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.ImageViewer;
import unnamed.ImageViewerActionAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFinishListener;
import unnamed.ImageViewerReloadListener;
import unnamed.ImageViewerTouchFocusListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Shows the image of a source id ("SourceID") in its viewer, with a toolbar: close, reload and the
 * image's action list (home, save image) that the backend gives with it.
 */
public class ImageViewerActivity extends Activity implements Runnable {
    public ImageViewer viewer;
    private ListView actions;
    private String imageUrl;
    /**
     * Created while the activity is constructed on the UI thread, so its posted work runs on that
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        viewer = (ImageViewer) findViewById(R.id.image_viewer_web);
        viewer.toolbar = findViewById(R.id.image_viewer_toolbar);
        viewer.setWebViewClient(new ImageViewerWebClient(this));
        viewer.setWebChromeClient(new ImageViewerChromeClient(this));
        viewer.setOnTouchListener(new ImageViewerTouchFocusListener(this));
        actions = (ListView) findViewById(R.id.image_viewer_actions);
        actions.setOnTouchListener(new ImageViewerTouchListener(this));
        findViewById(R.id.image_viewer_close).setOnClickListener(new ImageViewerFinishListener(this));
        findViewById(R.id.image_viewer_reload).setOnClickListener(new ImageViewerReloadListener(this));
        // Started last so that the work run() posts finds viewer and actions already assigned.
        new Thread(this).start();
    }

    /** Asks the backend for the image of the source id, then shows it. */
    public void run() {
        try {
            final JSONObject json = new JSONObject(HttpClient.request(this, AppConfig.getBaseUrl(this, "/content/ImageShow."
                    + AppConfig.pageExtension + "?SourceID=" + getIntent().getIntExtra("SourceID", 0)
                    + AppConfig.getCommonParams(this)), 0, true, false));
            // getJSONObject throws when "StatusInfo" is missing, and the catch below turns that
            // into an error dialog.
            final ApiStatus status = new ApiStatus(json.getJSONObject("StatusInfo"));
            handler.post(() -> {
                if (!status.success) {
                    ActionItemLauncher.showError(this, null, status);
                    return;
                }
                // Until this posted block runs, imageUrl stays null, so getImageUrl returns null.
                // optString gives "" for a missing key.
                imageUrl = AlertHelper.buildImageUrl(this, json.optString("ImageUrl"), 0, 0);
                setTitle(json.optString("Title"));
                viewer.loadUrl(imageUrl);
                actions.setAdapter(new ImageViewerActionAdapter(this, this, AlertHelper.parseActions(json.optJSONArray("Actions"))));
            });
        } catch (final Exception e) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // passing null on.
            handler.post(() -> ActionItemLauncher.showError(this, String.valueOf(e.getMessage()), null));
        }
    }

    public static String getImageUrl(ImageViewerActivity a) {
        return a.imageUrl;
    }
}

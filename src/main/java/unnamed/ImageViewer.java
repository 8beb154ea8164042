package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * The image viewer's web view; a touch brings back the toolbar that it shows with the image.
 */
public class ImageViewer extends WebView {
    public View toolbar;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void touch() {
        // toolbar must be set before the first touch, or this throws NullPointerException.
        toolbar.setVisibility(View.VISIBLE);
    }
}

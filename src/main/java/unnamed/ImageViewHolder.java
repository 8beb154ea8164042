package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the image viewer's action list.
 */
final class ImageViewHolder {
    ImageView icon;
    TextView label;

    /**
     * The adapter is not kept; getView sets both views after inflating.
     */
    ImageViewHolder(ImageViewerActionAdapter adapter) {
    }
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ImageItemAdapter cell.
 */
final class ImageCellViewHolder {
    ImageView image;
    TextView text;

    /**
     * Starts with both views null; the adapter sets them.
     */
    ImageCellViewHolder(ImageItemAdapter adapter, byte unused) {
    }
}

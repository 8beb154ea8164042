package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one ImageItemAdapter cell.
 */
final class ImageViewHolder2 {
    ImageView image;
    TextView text;

    ImageViewHolder2(ImageItemAdapter adapter, byte unused) {
    }
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one CommodityItemAdapter row.
 */
final class ImageItemViewHolder {
    ImageView imageView;
    TextView textView;

    /**
     * Neither argument is kept; the adapter fills in both views.
     */
    ImageItemViewHolder(CommodityItemAdapter adapter, byte unused) {
    }
}

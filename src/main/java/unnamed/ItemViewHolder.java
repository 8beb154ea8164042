package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one home cell, list tab or text card.
 */
final class ItemViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;
    TextView subtitle;
    ImageView line;
    ImageView image;

    /**
     * The adapters are not kept; each one fills in the views it inflates.
     */
    ItemViewHolder(ItemAdapter adapter) {
    }

    ItemViewHolder(ItemListAdapter adapter) {
    }

    ItemViewHolder(TextCardAdapter adapter) {
    }
}

package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options row.
 */
final class OptionViewHolder {
    TextView title;
    ImageView icon;

    /**
     * The adapter argument is not stored; the caller fills title and icon.
     */
    OptionViewHolder(OptionListAdapter adapter) {
    }
}

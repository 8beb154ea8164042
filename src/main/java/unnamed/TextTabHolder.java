package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text tab of the image-and-text grid.
 */
final class TextTabHolder {
    TextView title;
    ImageView badge;

    /**
     * The adapter argument is not kept. title and badge start null until they are assigned.
     */
    TextTabHolder(TextTabAdapter adapter) {
    }
}

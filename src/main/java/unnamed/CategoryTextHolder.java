package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one text tab of the image grid.
 */
final class CategoryTextHolder {
    /**
     * The fields are package-private so the adapter can set and read them directly.
     */
    TextView title;
    ImageView badge;

    CategoryTextHolder(CategoryTextAdapter adapter) {
    }
}

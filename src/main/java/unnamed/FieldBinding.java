package unnamed;

import android.view.View;

/**
 * A form field and the view that edits it.
 */
public final class FieldBinding {
    public final FormField field;
    public final View view;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public FieldBinding(FormField field, View view) {
        this.field = field;
        this.view = view;
    }
}

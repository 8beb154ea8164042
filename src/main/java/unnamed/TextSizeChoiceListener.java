/*
 * Handles a choice in the text size dialog: saves the chosen style under txtSize in the view's
 * preferences, asks the view to apply it, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Stores the chosen text size of content pages (small, medium, large) and applies it.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Indexed by the choice position, so which 1 stores TextAppearance_Medium; a position past 2
     * throws.
     */
    private static final int[] SIZES = { android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
    private final TextSizeMenuListener listener;

    public TextSizeChoiceListener(TextSizeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.view.preferences.edit().putInt("txtSize", SIZES[which]).commit();
        listener.view.applyTextSize();
        listener.view.dialog.dismiss();
    }
}

package unnamed;

import android.view.View;

/**
 * The panel's footer: closes the panel.
 */
final class CategoryToggleClickListener implements View.OnClickListener {
    private final ShopCategoryListView owner;

    CategoryToggleClickListener(ShopCategoryListView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.hide();
    }
}

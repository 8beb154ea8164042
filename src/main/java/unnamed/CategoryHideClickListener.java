package unnamed;

import android.view.View;

/**
 * The panel's title and footer: close the panel.
 */
final class CategoryHideClickListener implements View.OnClickListener {
    private final ShopCategoryListView owner;

    CategoryHideClickListener(ShopCategoryListView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // This takes the same hide() path as picking a child category.
        owner.hide();
    }
}

package unnamed;

import android.view.View;

/**
 * The panel's title: closes the panel.
 */
final class CategoryHeaderClickListener implements View.OnClickListener {
    private final ShopCategoryListView owner;

    CategoryHeaderClickListener(ShopCategoryListView owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.hide();
    }
}

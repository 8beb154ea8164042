/*
 * Handles taps on a top-level category. A category without children is chosen at once: the
 * selected-category text and the search text are cleared, the panel hides, and products load for
 * that id with two empty strings. The arrow image is then set for the state the group is about to
 * take. Returning false lets the list still expand or collapse the group.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopShopHomeView;

import java.util.ArrayList;

final class ShopCategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {

		private ShopCategoryListView owner;
		private ArrayList categories;
		
		ShopCategoryGroupClickListener(ShopCategoryListView owner, ArrayList categories) {
			super();
			this.owner = owner;
			this.categories = categories;
		}

		public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
			ProductCategory category = (ProductCategory) categories.get(groupPosition);
			if (category.children.size() == 0) {
				//没有子分类时直接选中该分类
				WeShopShopHomeView.getSelectedCategoryText(owner.homeView).setText("");
				owner.hide();
				WeShopShopHomeView.setCategoryId(owner.homeView, category.id);
				WeShopShopHomeView.setSearchText(owner.homeView,"");
				owner.homeView.loadProducts(WeShopShopHomeView.getCategoryId(owner.homeView), "" , "");
			}
			// The check sees the state before the toggle, so a group that is expanded now gets the
			// collapsed arrow.
			if (owner.groupList.isGroupExpanded(groupPosition)) {
				((ImageView)v.findViewById(R.id.wsh_group_entry_mark)).setImageResource(R.drawable.wsh_category_item_arrow_collapsed);
			}
			else {
				((ImageView)v.findViewById(R.id.wsh_group_entry_mark)).setImageResource(R.drawable.wsh_category_item_arrow_expanded);
			}
			return false;
		}
}

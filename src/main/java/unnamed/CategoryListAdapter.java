/*
 * Feeds an expandable list from a list of ProductCategory objects: each category is a group row
 * and each entry of its children list is a child row. Tapping a child row shows that child's name
 * as the selected category and closes the owning panel. It then stores the child's id on the
 * owner's home view, clears the search text and reloads the products of that category.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * The category panel's rows: a group per category (with its arrow), a child row per child
 * category, which picks that category when tapped.
 */
public final class CategoryListAdapter extends BaseExpandableListAdapter {
    private final ShopCategoryListView owner;
    private final BaseActivity activity;
    private final ArrayList categories;

    public CategoryListAdapter(ShopCategoryListView owner, BaseActivity activity, ArrayList categories) {
        this.owner = owner;
        this.activity = activity;
        this.categories = categories;
    }

    public int getGroupCount() { return categories.size(); }
    public int getChildrenCount(int group) { return ((ProductCategory) categories.get(group)).children.size(); }
    public Object getGroup(int group) { return categories.get(group); }
    public Object getChild(int group, int child) { return ((ProductCategory) categories.get(group)).children.get(child); }
    /**
     * Ids are plain positions, which is why hasStableIds answers false.
     */
    public long getGroupId(int group) { return group; }
    public long getChildId(int group, int child) { return child; }
    public boolean hasStableIds() { return false; }
    public boolean isChildSelectable(int group, int child) { return true; }

    public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its name text is rewritten; otherwise a new row is
        // inflated from the group layout.
        View row = convertView != null ? convertView : View.inflate(activity, R.layout.wsh_category_group, null);
        ((TextView) row.findViewById(R.id.wsh_group_name)).setText(((ProductCategory) categories.get(group)).name);
        return row;
    }

    public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
        final ProductCategory category = (ProductCategory) getChild(group, child);
        // Child rows are built fresh on every call and never recycled. The left padding of 60
        // indents them under their group.
        TextView row = new TextView(activity);
        row.setPadding(60, 15, 5, 15);
        row.setText(category.name);
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WeShopShopHomeView.getSelectedCategoryText(owner.homeView).setText(category.name);
                owner.hide();
                // The category id and the empty search text are set on the home view before the
                // products of the category are loaded.
                WeShopShopHomeView.setCategoryId(owner.homeView, category.id);
                WeShopShopHomeView.setSearchText(owner.homeView, "");
                owner.homeView.loadProducts(category.id, "", "");
            }
        });
        return row;
    }
}

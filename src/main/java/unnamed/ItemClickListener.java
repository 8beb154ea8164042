/*
 * Opens the configured group behind a tapped cell of the home grid.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.main;

/**
 * 主页面的项目点击事件处理
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView av, View view, int index, long id) {
        // Taps from the navigation grid are ignored, as are indexes beyond the configured groups.
        // A tapped position opens only the group at that same index.
        if (av != main.getNavigationGrid(activity) && main.getConfig(activity).groups.size() > index) {
            // A group of two or more items launches its first item with the whole group wrapped in
            // an InnerItem. One item launches alone, and an empty group does nothing.
            if (((ItemGroup) main.getConfig(activity).groups.get(index)).items.size() > 1) {
				// 创建一个InnerItem对象，并打开第一项
				boolean isFirst = true;
				ItemGroup pFolder = (ItemGroup) main.getConfig(activity).groups.get(index);
				InnerItem innerItem = new InnerItem(isFirst, pFolder, null);
				ActionItem item = (ActionItem) pFolder.items.get(0);
                ActionItemLauncher.launch(activity, item, innerItem);
            } else if (((ItemGroup) main.getConfig(activity).groups.get(index)).items.size() == 1) {
                ActionItemLauncher.launch(activity, (ActionItem) ((ItemGroup) main.getConfig(activity).groups.get(index)).items.get(0), null);
            }
        }
    }
}

/*
 * Opens an item group. A group of several items launches its first item together with the whole
 * group; a single item launches alone.
 */
package unnamed;

import cn.zhui.client2951328.main;

public final class GroupOpenRunnable implements Runnable {
    private main activity;
    private ItemGroup group;

    public GroupOpenRunnable(main activity, ItemGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void run() {
        if (group.items.size() > 1) {
            // 创建一个InnerItem对象，并打开第一项
            boolean isFirst = true;
            // The new group shares the original items list rather than holding a copy.
            ItemGroup pFolder = new ItemGroup();
            pFolder.items = this.group.items;
            InnerItem innerItem = new InnerItem(isFirst, pFolder, null);
            ActionItem item = (ActionItem) group.items.get(0);
            ActionItemLauncher.launch(activity, item, innerItem);
        } else if (group.items.size() == 1) {
            // A one-item group launches with no surrounding group. An empty group launches
            // nothing.
            ActionItemLauncher.launch(activity, (ActionItem) group.items.get(0), null);
        }
    }
}

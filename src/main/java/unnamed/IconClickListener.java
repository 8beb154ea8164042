/*
 * When the loaded icon is clicked, launches the first action item of its IconLoadTask, cancels the
 * pending hide-icon callback and hides the icon at once. With no items, clicks do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.HtmlModeActivity;

final class IconClickListener
    implements android.view.View.OnClickListener
{

    IconClickListener(IconLoadTask iconloadtask)
    {
        task = iconloadtask;
    }

    public final void onClick(View view)
    {
        if(task.items.size() > 0)
        {
            ActionItemLauncher.launch(task.activity, (ActionItem)task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideIconTask(task.activity));
            HtmlModeActivity.getIconView(task.activity).setVisibility(View.GONE);
        }
    }

    private IconLoadTask task;
}

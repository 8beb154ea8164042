/*
 * Inflates the option list layout into itself and hands the ListView it finds to the activity. It
 * sets 1-pixel dividers before OptionListActivity.setupList is called on that activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.OptionListActivity;

public final class OptionListHeaderView extends RelativeLayout
{

    public OptionListHeaderView(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        inflate(context, 2130903137, this);
        optionlistactivity.listView = (ListView)findViewById(2131362126);
        optionlistactivity.listView.setDividerHeight(1);
        OptionListActivity.setupList(optionlistactivity);
    }
}

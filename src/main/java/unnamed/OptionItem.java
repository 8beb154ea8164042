/*
 * Holds one option row's label and its type. OptionListAdapter uses the type as the item ID and to
 * choose the click action.
 */
package unnamed;

import cn.zhui.client2951328.OptionListActivity;

public final class OptionItem
{

    public OptionItem(OptionListActivity optionlistactivity, String s, int i)
    {
        label = "";
        type = 0;
        label = s;
        type = i;
    }

    String label;
    int type;
}

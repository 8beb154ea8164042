/*
 * Opens LocalSettingsActivity from an option list row when clicked, using the adapter's activity
 * as the launching context, with no extras or flags.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.LocalSettingsActivity;

final class LocalSettingsClickListener
    implements android.view.View.OnClickListener
{

    LocalSettingsClickListener(OptionListAdapter optionlistadapter)
    {
        adapter = optionlistadapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

    private OptionListAdapter adapter;
}

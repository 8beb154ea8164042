/*
 * Stores a new polling interval under "interval" and shows its label as the summary. In http mode
 * it also stops and then starts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2951328.CheckNewService;
import cn.zhui.client2951328.LocalSettingsActivity;

public final class IntervalChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public IntervalChangeListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
    {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        int i = 0;
        do
        {
            // The loop stops at the first of the first three indexes whose value equals the new
            // one, or once i reaches 3, and that index picks the label. For example, a value equal
            // to intervalValues[1] shows intervalLabels[1].
            if(i >= 3 || activity.intervalValues[i].equals(obj))
            {
                preference.setSummary(activity.intervalLabels[i]);
                SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2951328_preferences", Context.MODE_PRIVATE).edit();
                // The value is saved as the same String the list supplied, not parsed.
                editor.putString("interval", (String)obj);
                editor.commit();
                // Restart the polling service so the new interval takes effect
                if(activity.getString(2131165693).equals("http"))
                {
                    activity.stopService(new Intent(activity, CheckNewService.class));
                    activity.startService(new Intent(activity, CheckNewService.class));
                }
                return true;
            }
            i++;
        } while(true);
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}

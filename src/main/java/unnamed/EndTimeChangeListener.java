/*
 * Shows the chosen end time in the list preference's summary and saves it under "endtime" in the
 * shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2951328.LocalSettingsActivity;

public final class EndTimeChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public EndTimeChangeListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
    {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        // The summary is the raw value followed by a resource string, so a value of "22" shows as
        // "22" plus that suffix. The cast assumes the list supplies String values.
        preference.setSummary((new StringBuilder()).append((String)obj).append(activity.getString(2131165205)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2951328_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String)obj);
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}

/*
 * Saves the vibrate checkbox state under "vibrate" and sets its summary to the same on and off
 * strings that the background notification setting uses.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2951328.LocalSettingsActivity;

public final class VibrateChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public VibrateChangeListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference)
    {
        activity = localsettingsactivity;
        preference = checkboxpreference;
    }

    /**
     * Returning true accepts the change. The cast requires the checkbox to pass a Boolean.
     */
    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        CheckBoxPreference checkboxpreference = preference;
        String s;
        // True picks the first string and false the second; a checkbox passes no other values.
        if(((Boolean)obj).booleanValue())
            s = activity.getString(2131165338);
        else
            s = activity.getString(2131165339);
        checkboxpreference.setSummary(s);
        // Committed at once, as the other settings are.
        activity.getSharedPreferences("cn.zhui.client2951328_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)obj).booleanValue()).commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}

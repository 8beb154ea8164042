/*
 * Turns background notification on or off when its checkbox changes. A configured mode string
 * picks which service is started or stopped. Then the summary text and the stored "bgnotification"
 * flag are updated. Both branches write to the same preferences file that the other settings
 * listeners use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2951328.CheckNewService;
import cn.zhui.client2951328.LocalSettingsActivity;
import cn.zhui.push.TuisongService;

public final class BgNotificationChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public BgNotificationChangeListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference)
    {
        activity = localsettingsactivity;
        preference = checkboxpreference;
    }

    /**
     * Returning true lets the checkbox keep the new value. If the mode string is neither "http"
     * nor "socket", no service is started or stopped, but the summary and the flag still change.
     */
    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.zhui.client2951328_preferences", Context.MODE_PRIVATE).edit();
        if(((Boolean)obj).booleanValue())
        {
            if(activity.getString(2131165693).equals("http"))
                activity.startService(new Intent(activity, CheckNewService.class));
            if(activity.getString(2131165693).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(2131165338));
            editor.putBoolean("bgnotification", true);
            // commit() writes to storage synchronously, before the handler returns.
            editor.commit();
        } else
        {
            if(activity.getString(2131165693).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if(activity.getString(2131165693).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(2131165339));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}

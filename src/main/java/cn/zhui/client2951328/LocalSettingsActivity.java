/*
 * Builds a preference screen from an XML resource and attaches its own change listener to each of
 * five preferences, passing the activity and the preference. The interval value and label arrays
 * are loaded into public fields before the listeners are attached, so the listeners can read them.
 * After wiring, each summary is filled from the stored value: on or off for the check boxes, the
 * chosen entry's label for the interval, and the stored value plus a suffix for the two times.
 */
package cn.zhui.client2951328;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Notification settings: background notification on or off, polling interval, the hours it may
 * notify in, and vibration. Each change is stored at once.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public CharSequence[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        // Read before any listener exists, so no change can reach a listener while these fields
        // are still null.
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getTextArray(R.array.interval_labels);
        // findPreference returns null when the XML has no such key, and the next line would then
        // throw.
        CheckBoxPreference bg = (CheckBoxPreference) findPreference("bgnotification");
        bg.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, bg));
        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
        // The stored values, shown as the listeners write them after a change.
        bg.setSummary(bg.isChecked() ? R.string.on : R.string.off);
        // getEntry is null when the stored value matches no entry, which leaves the summary empty.
        interval.setSummary(interval.getEntry());
        // With no stored value, getValue is null and string concatenation shows "null" before the
        // suffix.
        start.setSummary(start.getValue() + getString(R.string.time_suffix));
        end.setSummary(end.getValue() + getString(R.string.time_suffix));
        vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
    }
}

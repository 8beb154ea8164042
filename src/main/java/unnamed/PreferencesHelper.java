/*
 * Reads missing keys as "" or false. Each put opens its own editor and commits it synchronously,
 * so the write has finished by the time the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file; each write is committed at once.
 */
public final class PreferencesHelper {
    private final SharedPreferences preferences;

    public PreferencesHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // commit's boolean result is not passed on to callers.
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}

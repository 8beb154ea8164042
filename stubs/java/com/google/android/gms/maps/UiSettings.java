package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' map controls.
 */
public class UiSettings {
    private boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }
}

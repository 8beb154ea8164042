package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' old location client. There is no positioning here: the last
 * location is the one the device was given ({@link #deviceLocation}), null while it has none.
 */
public class LocationClient {
    public static Location deviceLocation;
    private boolean connected;

    public LocationClient(Context context) {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Location getLastLocation() {
        // This answers even when not connected, where Play services throws.
        return deviceLocation;
    }
}

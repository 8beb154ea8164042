package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client. There is no positioning here: a started client
 * answers requestLocation with the fix that the device was given ({@link #deviceFix}), if any.
 */
public class LocationClient {
    /** The device's current fix; null while it has none. */
    public static BDLocation deviceFix;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started || deviceFix == null) {
            return 1;
        }
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(deviceFix);
        }
        return 0;
    }
}

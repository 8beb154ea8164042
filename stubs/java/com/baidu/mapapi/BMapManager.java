package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK 2.x engine manager. There is no map service here: init takes the
 * key and the listener and reports nothing.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    /**
     * Always true and never calls the listener; the SDK reports its key check to the listener.
     */
    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}

package org.apache.cordova.api;

import android.app.Activity;

import org.json.JSONArray;

/**
 * Stand-in for Apache Cordova 2.x's Plugin: what a service registered with the plugin manager
 * extends.
 */
public abstract class Plugin {
    public Activity ctx;

    public abstract PluginResult execute(String action, JSONArray args, String callbackId);
}

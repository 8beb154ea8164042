/*
 * Maps service names to plugin class names; exec instantiates one per call, answering
 * CLASS_NOT_FOUND_EXCEPTION on any exception.
 */
package org.apache.cordova;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

/**
 * Stand-in for Apache Cordova 2.x's PluginManager: services registered by class name, and exec,
 * which the page's bridge calls.
 */
public class PluginManager {
    private final Activity activity;
    private final Map<String, String> services = new HashMap<>();

    PluginManager(Activity activity) {
        this.activity = activity;
    }

    public void addService(String service, String className) {
        services.put(service, className);
    }

    public PluginResult exec(String service, String action, String callbackId, String jsonArgs) {
        try {
            Plugin plugin = (Plugin) Class.forName(services.get(service)).newInstance();
            plugin.ctx = activity;
            return plugin.execute(action, new JSONArray(jsonArgs), callbackId);
        } catch (Exception e) {
            return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION);
        }
    }
}

package org.apache.cordova;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for Apache Cordova 2.x's CordovaWebView: a plain WebView with the plugin manager.
 */
public class CordovaWebView extends WebView {
    public final PluginManager pluginManager;

    public CordovaWebView(Activity activity) {
        super(activity);
        pluginManager = new PluginManager(activity);
    }
}

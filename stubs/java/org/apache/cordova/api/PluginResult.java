package org.apache.cordova.api;

/**
 * Stand-in for Apache Cordova 2.x's PluginResult: the status a plugin call answers.
 */
public class PluginResult {
    public enum Status { OK, CLASS_NOT_FOUND_EXCEPTION, INVALID_ACTION }

    public final Status status;

    public PluginResult(Status status) {
        this.status = status;
    }
}

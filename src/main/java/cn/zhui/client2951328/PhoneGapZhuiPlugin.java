package cn.zhui.client2951328;

import org.apache.cordova.api.Plugin;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.ActionItem;
import unnamed.ActionItemLauncher;

/**
 * The app's plugin of the hybrid container: "launch" opens the action item that the page hands
 * over (as the backend's JSON) in the app.
 */
public class PhoneGapZhuiPlugin extends Plugin {
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        // Any other action, or a first argument that is not a JSON object, is refused without
        // launching anything.
        if (!action.equals("launch") || args.optJSONObject(0) == null) {
            return new PluginResult(PluginResult.Status.INVALID_ACTION);
        }
        ActionItemLauncher.launch(ctx, new ActionItem(args.optJSONObject(0)), null);
        return new PluginResult(PluginResult.Status.OK);
    }
}

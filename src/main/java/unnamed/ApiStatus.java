package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The "StatusInfo" object that every answer of the backend carries.
 */
public final class ApiStatus implements Serializable {
    public boolean success;
    public String message;
    public boolean noRetry;
    public ArrayList actions;

    public ApiStatus(JSONObject json) {
        success = json.optBoolean("Success");
        message = json.optString("Message");
        noRetry = json.optBoolean("NoRetry");
        actions = AlertHelper.parseActions(json.optJSONArray("Actions"));
    }
}

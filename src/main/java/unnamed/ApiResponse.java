package unnamed;

import org.json.JSONObject;

/**
 * Answer of the passport calls: the status and the login string the backend hands out.
 */
public class ApiResponse {
    /**
     * Kept so that subclasses read their own fields from the same parsed answer.
     */
    final JSONObject json;
    public ApiStatus status;
    public String loginStr;

    public ApiResponse(String str) throws Exception {
        json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        loginStr = json.optString("LoginStr");
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * What the backend hands out to pay for a commodity: the order to pay, the key its answers are
 * signed with, and the result code the pay screen ends with once paid.
 */
public final class PayInfo {
    public ApiStatus status;
    public String orderInfo;
    public String key;
    public int resultCode;

    public PayInfo(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        // A missing "StatusInfo" throws; the other fields fall back to "" or 0.
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        orderInfo = json.optString("OrderInfo");
        key = json.optString("Key");
        // optInt gives 0 when "ResultCode" is absent or not a number.
        resultCode = json.optInt("ResultCode");
    }
}

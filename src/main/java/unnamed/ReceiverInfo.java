/*
 * Holds one address. Every text field starts as "" and every region id as 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One receiver address of the signed-in user; region ids of 0 mean the level was never picked.
 */
public final class ReceiverInfo implements Serializable {
    public String id = "";
    public int provinceId;
    public int cityId;
    public int districtId;
    public String address = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String fullAddress = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;

    /**
     * Leaves all defaults in place: empty texts, region ids 0 and isDefault false.
     */
    public ReceiverInfo() {
    }

    public ReceiverInfo(JSONObject json) {
        id = json.optString("ID");
        // optInt gives 0 for a missing or non-numeric Province, City or District, which is the
        // value for a level never picked.
        provinceId = json.optInt("Province");
        cityId = json.optInt("City");
        districtId = json.optInt("District");
        // optString gives "" for missing keys, so parsed texts keep the same empty default as the
        // no-argument constructor.
        address = json.optString("Address");
        receiverName = json.optString("ReceiverName");
        mobileNumber = json.optString("MobileNumber");
        postCode = json.optString("PostCode");
        fullAddress = json.optString("FullAddress");
        areaCode = json.optString("AreaCode");
        phoneNumber = json.optString("PhoneNumber");
        phoneExt = json.optString("PhoneExt");
        isDefault = json.optBoolean("IsDefault");
    }
}

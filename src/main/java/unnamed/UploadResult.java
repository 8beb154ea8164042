package unnamed;

import org.json.JSONObject;

/**
 * The backend's answer to an upload; a refused upload throws with the backend's reason.
 */
public final class UploadResult {
    public int picId;

    public UploadResult(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        ApiStatus status = new ApiStatus(json.getJSONObject("StatusInfo"));
        // A refused upload throws before picId is read. picId is 0 when PicID is absent.
        if (!status.success) {
            throw new Exception(status.message);
        }
        picId = json.optInt("PicID");
    }
}

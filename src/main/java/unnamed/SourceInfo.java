package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The source an item shows (its id opens it in the image viewer), with the detail whose cover or
 * fallback image stands in when the item has no image of its own.
 */
public final class SourceInfo implements Serializable {
    public int sourceId;
    public Detail detail;

    public static final class Detail implements Serializable {
        public ItemData cover;
        public String fallbackUrl;
    }

    public SourceInfo(JSONObject json) {
        // A null object leaves sourceId 0 and detail null. detail also stays null when Detail is
        // absent.
        if (json != null) {
            sourceId = json.optInt("SourceID");
            JSONObject d = json.optJSONObject("Detail");
            if (d != null) {
                detail = new Detail();
                // cover is null when Cover is absent. fallbackUrl is empty, not null, when
                // FallbackUrl is absent.
                detail.cover = d.has("Cover") ? new ItemData(d.optJSONObject("Cover")) : null;
                detail.fallbackUrl = d.optString("FallbackUrl");
            }
        }
    }
}

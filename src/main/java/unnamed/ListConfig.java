package unnamed;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How a block lays out its items: columns, the cells' aspect-ratio type, the thumbnail size level,
 * the text colours and whether the text is hidden.
 */
public final class ListConfig implements Serializable {
    public int columnCount;
    public int ratioType;
    public int iconSizeLevel;
    /**
     * Black and gray stay when there is no config; columnCount, ratioType and iconSizeLevel stay
     * 0.
     */
    public int titleColor = Color.BLACK;
    public int subtitleColor = Color.GRAY;
    public boolean textHidden;

    public ListConfig(JSONObject json) {
        if (json != null) {
            columnCount = json.optInt("ColumnCount");
            ratioType = json.optInt("RatioType");
            iconSizeLevel = json.optInt("IconSizeLevel");
            // A missing key uses the default, but a string that Color.parseColor rejects throws
            // IllegalArgumentException and fails the whole config.
            titleColor = Color.parseColor(json.optString("TitleColor", "#000000"));
            subtitleColor = Color.parseColor(json.optString("SubtitleColor", "#808080"));
            textHidden = json.optBoolean("TextHidden");
        }
    }
}

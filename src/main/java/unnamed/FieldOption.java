package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One choice of a form field: the text shown and the value sent.
 */
public final class FieldOption implements Serializable {
    public String text;
    public String value;

    FieldOption(JSONObject json) {
        text = json.optString("Text");
        value = json.optString("Value");
    }

    /**
     * Lists that show options through toString display the text, not the value sent.
     */
    @Override
    public String toString() {
        return text;
    }
}

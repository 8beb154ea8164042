/*
 * Parses a form description from a backend JSON string. A missing StatusInfo object throws.
 * FormID, Title and SubmitText fall back to empty strings. Each Fields entry becomes a FormField,
 * in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A form that the backend describes: its id, title, submit button text and fields.
 */
public final class ApiFormShowList implements Serializable {
    public ApiStatus status;
    public String formId;
    public String title;
    public String submitText;
    public ArrayList<FormField> fields = new ArrayList<FormField>();

    public ApiFormShowList(String str) throws Exception {
        JSONObject json = new JSONObject(str);
        status = new ApiStatus(json.getJSONObject("StatusInfo"));
        formId = json.optString("FormID");
        title = json.optString("Title");
        submitText = json.optString("SubmitText");
        JSONArray array = json.optJSONArray("Fields");
        // A missing Fields array leaves the list empty, and an entry that is not an object throws
        // from getJSONObject.
        for (int i = 0; array != null && i < array.length(); i++) {
            fields.add(new FormField(array.getJSONObject(i)));
        }
    }
}

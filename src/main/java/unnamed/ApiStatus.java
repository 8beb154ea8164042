package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import cn.zhui.client2951328.R;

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
        // Never null: a missing "Actions" array gives an empty list.
        actions = AlertHelper.parseActions(json.optJSONArray("Actions"));
    }

    /** The titles of the actions for a choice dialog, then "Retry" when one is asked for and allowed. */
    public CharSequence[] choices(Context context, boolean retry) {
        int count = actions.size();
        // The Retry slot exists only when asked for and NoRetry is unset. Example: 2 actions with
        // retry give 3 entries, Retry last.
        CharSequence[] items = new CharSequence[retry && !noRetry ? count + 1 : count];
        for (int i = 0; i < count; i++) {
            items[i] = ((ActionItem) actions.get(i)).title;
        }
        if (items.length > count) {
            items[count] = context.getString(R.string.retry);
        }
        return items;
    }
}

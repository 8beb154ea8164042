/*
 * Turns each message of a result into one text row, "writer: text", and shows the rows with the
 * platform's one-line item layout; every call to bind puts a new adapter on the list.
 */
package cn.zhui.client2951328.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2951328.BaseActivity;
import unnamed.ActionItem;
import unnamed.DynamicItem;
import unnamed.DynamicResult;

/**
 * A message thread: one row per message, its writer and text.
 */
public class WeShopMessageHistroyListView extends ListView {

    public WeShopMessageHistroyListView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, DynamicResult result, ActionItem item) {
        ArrayList rows = new ArrayList();
        for (Object message : result.messages) {
            // Each element is cast to DynamicItem; a writer "amy" with the text "hi" gives the row
            // "amy: hi".
            rows.add(((DynamicItem) message).user.name + ": " + ((DynamicItem) message).text);
        }
        setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, rows));
    }
}

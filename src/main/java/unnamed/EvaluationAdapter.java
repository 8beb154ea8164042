/*
 * Lists EvaluationItem slots in order, one TextView row each, showing the slot number and either
 * its upload progress or a failure text. The add method appends a slot and refreshes the list at
 * once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2951328.R;

import java.util.ArrayList;

/**
 * The review's picture slots, each with its upload's progress, or marked when it failed.
 */
public final class EvaluationAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<EvaluationItem> items = new ArrayList<EvaluationItem>();

    public EvaluationAdapter(Context context) {
        this.context = context;
    }

    public void add(EvaluationItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public EvaluationItem getUploadItem(int position) {
        return items.get(position);
    }

    public int getCount() { return items.size(); }
    public Object getItem(int position) { return items.get(position); }
    public long getItemId(int position) { return position; }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row must be a TextView, as this adapter creates; padding and colour are reset
        // each time it is reused.
        TextView row = convertView != null ? (TextView) convertView : new TextView(context);
        EvaluationItem item = items.get(position);
        row.setPadding(16, 16, 16, 16);
        row.setTextColor(Color.BLACK);
        // Both strings get the slot number counted from 1 and the progress; for example, position
        // 0 at progress 40 passes 1 and 40.
        row.setText(context.getString(item.errorFlag == 1 ? R.string.upload_failed : R.string.upload_progress, position + 1, item.progress));
        // Failure takes priority over progress. Progress 100 gives the done drawable, and anything
        // else gives 0, which clears a background left over from reuse.
        row.setBackgroundResource(item.errorFlag == 1 ? R.drawable.upload_failed : item.progress == 100 ? R.drawable.upload_done : 0);
        return row;
    }
}

/*
 * Handles a choice from a dialog shown for a failed status, matching the chosen index against that
 * status's action list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951328.view.CListGridView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {

    private CListGridView gridView;
    private ApiStatus result;
    private Context context;
    private CharSequence[] choices;

    public ItemChoiceListener(CListGridView gv, ApiStatus apistatus, Context c, CharSequence acharsequence[]) {
        gridView = gv;
        result = apistatus;
        context = c;
        choices = acharsequence;
    }

    /**
     * Indexes below the action count launch the matching action, and the index right after them
     * retries the fetch unless noRetry is set. Any other index does nothing. For example, with
     * three actions, index 3 retries and index 4 is ignored.
     */
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (i < (result.actions).size()) {
            ActionItemLauncher.launch(context, (ActionItem) (result.actions).get(i), null);
        } else if (i == (result.actions).size() && !result.noRetry) {
            (new Thread(CListGridView.getFetchRunnable(gridView))).start();
        } else {
        }
    }
}

/*
 * Posted for a failed status, it shows that status on the grid view through showStatus, using the
 * view's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultRunnable implements Runnable {
    private FetchRunnable parent;
    private ApiStatus result;
    private String text;

    /**
     * The text is the status message that FetchRunnable reads from the page data.
     */
    PostResultRunnable(FetchRunnable fetchRunnable, ApiStatus apistatus, String s) {
        parent = fetchRunnable;
        result = apistatus;
        text = s;
    }

    public final void run() {
        parent.gridView.showStatus(CListGridView.getActivity(parent.gridView), result);
        ArrayList dataItem = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", text);
        dataItem.add(map);
    }
}

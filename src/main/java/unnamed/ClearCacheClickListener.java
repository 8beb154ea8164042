/*
 * Removes from the app's private files directory every file whose name starts with
 * ZHUI_ICONCACHE_, then confirms with a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Options row 4: deletes the cached icons (StartIconLoadTask's "ZHUI_ICONCACHE_" files).
 */
final class ClearCacheClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    ClearCacheClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        for (File file : adapter.activity.getFilesDir().listFiles()) {
            if (file.getName().startsWith("ZHUI_ICONCACHE_")) {
                // The result of delete is not checked; the toast appears whatever each deletion
                // did.
                file.delete();
            }
        }
        Toast.makeText(adapter.activity, cn.zhui.client2951328.R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }
}

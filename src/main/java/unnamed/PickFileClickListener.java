/*
 * Opens the file list so the user can pick a file for the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.FileListActivity;
import cn.zhui.client2951328.view.ActionView;

/*
* 打开文件列表选择文件
*/
public final class PickFileClickListener implements View.OnClickListener {
    private ActionView view;

    public PickFileClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent fileSelect = new Intent(v.getContext(),FileListActivity.class);
        fileSelect.putExtra("isExtends", true);
        // Request code 3 tells this result apart from the camera capture, which uses 1.
        ActionView.getActivity(view).startActivityForResult(fileSelect, 3);
    }
}

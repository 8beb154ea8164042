package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.ActionView;

/*
* 清除已选的Uri并切换显示的控件
*/
public final class ClearImageClickListener implements View.OnClickListener {
    private ActionView view;

    public ClearImageClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Clears the selection, then shows the pick button again and hides the preview.
        ActionView.setImageUri(view, null);
        ActionView.getPickButton(view).setVisibility(View.VISIBLE);
        ActionView.getPreviewLayout(view).setVisibility(View.GONE);
    }
}

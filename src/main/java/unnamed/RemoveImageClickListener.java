/*
 * Clears the chosen image: it forgets the Uri, empties the preview image and hides the remove
 * button.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.ActionView;

/*
* 移除已选图片
*/
public final class RemoveImageClickListener implements View.OnClickListener {
    private ActionView view;

    public RemoveImageClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
    	ActionView.setImageUri(view, null);
    	ActionView.getImageHolder(view).image.setImageBitmap(null);
    	ActionView.getImageHolder(view).removeButton.setVisibility(View.GONE);
    }
}

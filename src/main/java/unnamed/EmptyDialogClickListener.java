/*
 * A dialog button listener that stores nothing and does nothing on click, so choosing its button
 * triggers no work beyond the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.ShareActivity;

// 空白对话框点击触发类
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener(ShareActivity paramShareActivity)
    {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}

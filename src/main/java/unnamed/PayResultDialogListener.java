/*
 * Dismisses the payment-result dialog, then sets the payment activity's result to its payForm's
 * resultCode and finishes it, so the screen that started it receives that code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951328.PaylistActivity;

// 支付结果成功的窗口监听
public final class PayResultDialogListener  implements DialogInterface.OnClickListener
{
	private PaylistActivity activity;

	public PayResultDialogListener(PaylistActivity paylistActicity){
	   this.activity = paylistActicity;
	}
	
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    	paramDialogInterface.dismiss();
    	// 退出表单页面
		activity.setResult(activity.payForm.resultCode);
		activity.finish();
    }
}

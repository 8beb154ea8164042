/*
 * Reads the "url" extra from the intent that started the PhoneGap activity and passes it to
 * PhoneGap.openIntentUrl; the value is null when the extra is absent.
 */
package unnamed;

import cn.zhui.client2951328.PhoneGap;

// 取出Intent中的url交给PhoneGap处理
final class IntentUrlRunnable implements Runnable
{
	// 启动界面持有者
	private SplashHolder holder;

	// 构造
	IntentUrlRunnable(SplashHolder holder) {
		this.holder = holder;
	}
	
	public final void run() 
	{
		String str = this.holder.gap.getIntent().getStringExtra("url");
		PhoneGap.openIntentUrl(this.holder.gap, str);
	}
}

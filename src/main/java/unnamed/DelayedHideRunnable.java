/*
 * Posts the runnable returned by PhoneGap.getHideRunnable to the activity's handler, delayed by
 * splashConfig.delay milliseconds, reaching both through the shared SplashHolder.
 */
package unnamed;

import cn.zhui.client2951328.PhoneGap;

// 隐藏界面模块
final class DelayedHideRunnable implements Runnable 
{
	// 启动界面持有者
	private SplashHolder holder;

	// 构造
	DelayedHideRunnable(SplashHolder holder) {
		this.holder = holder;
	}
		
	// 准备延时隐藏启动界面
	public final void run() 
	{
	   	 this.holder.gap.handler.postDelayed(PhoneGap.getHideRunnable(this.holder.gap), this.holder.gap.splashConfig.delay);
	}
}

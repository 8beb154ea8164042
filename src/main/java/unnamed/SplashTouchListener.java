/*
 * Skips the splash on touch: cancels the pending hide runnable, hides the splash layout and counts
 * down the splash latch. Every touch event repeats this; countDown on a latch already at zero does
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2951328.PhoneGap;

// 点击跳过启动界面的监听，return true阻止冒泡
final class SplashTouchListener implements View.OnTouchListener
{
	 // 外部父类指针
	 private SplashLayoutRunnable parent;
	
	 SplashTouchListener(SplashLayoutRunnable parent) {
   		this.parent = parent;
   	 }
		
   	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
   		parent.holder.gap.handler.removeCallbacks(PhoneGap.getHideRunnable(parent.holder.gap));
   		PhoneGap.getSplashLayout(parent.holder.gap).setVisibility(View.GONE);
   		PhoneGap.getSplashLatch().countDown();
   		return true;
   	 }
}

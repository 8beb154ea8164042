/*
 * When the splash icon is tapped and the task holds at least one action item, launches the first
 * item, cancels the pending hide runnable, hides the splash layout and counts down the splash
 * latch; with no items the tap is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.PhoneGap;

final class SplashIconClickListener implements View.OnClickListener {
	// 内部父类指针
	 private SplashIconLoadTask task;
	
	 SplashIconClickListener(SplashIconLoadTask task) {
		 this.task = task;
	 }
	
	 // 点击图标立即进入第一个动作并关闭启动界面
	 public final void onClick(View paramView2) 
	 {
		if (this.task.items.size() > 0) {
			ActionItem ai = (ActionItem)this.task.items.get(0);
			ActionItemLauncher.launch(this.task.gap, ai, null);
			this.task.gap.handler.removeCallbacks(PhoneGap.getHideRunnable(this.task.gap));
			PhoneGap.getSplashLayout(this.task.gap).setVisibility(View.GONE);
			PhoneGap.getSplashLatch().countDown();
		}
	 }
}

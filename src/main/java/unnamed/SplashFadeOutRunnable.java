/*
 * Fades the splash layout from opaque to transparent over one second, then sets it GONE and counts
 * down the shared splash latch, the same latch the skip listeners count down.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2951328.PhoneGap;

// 启动界面渐变消失
public final class SplashFadeOutRunnable implements Runnable 
{
   // 外部父类指针
   private PhoneGap gap;
	
   public SplashFadeOutRunnable(PhoneGap gap)
   {
      this.gap = gap;
   }
	
   public final void run() 
   {
      AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
	  localAlphaAnimation.setDuration(1000L);
	  PhoneGap.getSplashLayout(this.gap).startAnimation(localAlphaAnimation);
	  PhoneGap.getSplashLayout(this.gap).setVisibility(View.GONE);
	  PhoneGap.getSplashLatch().countDown();
   }
}

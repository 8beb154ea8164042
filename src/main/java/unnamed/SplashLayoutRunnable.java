/*
 * Builds the splash screen on the PhoneGap activity. It sets the root layout as content, creates a
 * full-size, centered, vertical splash layout with the configured background color, and, when
 * skipOnTouch is set, lets a touch dismiss it. For splash types 0 and 1 it adds an ImageView,
 * attaches the splash layout to the root layout and starts SplashIconLoadTask with the configured
 * image URL and action items; other types add nothing to the root here.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2951328.PhoneGap;

// UI改变模块
final class SplashLayoutRunnable implements Runnable 
{
	// 启动界面持有者
	final SplashHolder holder;

	// 构造
	SplashLayoutRunnable(SplashHolder holder) {
		this.holder = holder;
	}
	
	// 运行，改变UI
	public final void run() 
	{
		this.holder.gap.setContentView(PhoneGap.getRootLayout(this.holder.gap));
		PhoneGap.setSplashLayout(this.holder.gap, new LinearLayout(this.holder.gap));
		PhoneGap.getSplashLayout(this.holder.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		PhoneGap.getSplashLayout(this.holder.gap).setGravity(Gravity.CENTER);
		PhoneGap.getSplashLayout(this.holder.gap).setOrientation(LinearLayout.VERTICAL);
		// 设置自定义的背景色
		PhoneGap.getSplashLayout(this.holder.gap).setBackgroundColor(this.holder.gap.splashConfig.backgroundColor);
		
		// 添加点击跳过启动界面
		if(this.holder.gap.splashConfig.skipOnTouch)
		{
			    // The listener receives this runnable to reach the holder and its PhoneGap
			    // activity.
			    PhoneGap.getSplashLayout(this.holder.gap).setOnTouchListener(new SplashTouchListener(this));
		}

		switch(this.holder.gap.splashConfig.type)
		{
		    case 0:
		    case 1:
		    	  PhoneGap.setIconView(this.holder.gap, new ImageView(this.holder.gap));
		          PhoneGap.getIconView(this.holder.gap).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		          PhoneGap.getSplashLayout(this.holder.gap).addView(PhoneGap.getIconView(this.holder.gap));
			      PhoneGap.getRootLayout(this.holder.gap).addView(PhoneGap.getSplashLayout(this.holder.gap));
			      // 运行异步载入图片任务
		          new SplashIconLoadTask(this.holder.gap, this.holder.gap, PhoneGap.getIconView(this.holder.gap), this.holder.gap.splashConfig.actionItems).execute(new String[] { this.holder.gap.splashConfig.imageUrl });
			      break;
		    default:
		    	break;
		}
	}
	
}

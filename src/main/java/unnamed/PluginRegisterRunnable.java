/*
 * Initializes the PhoneGap activity first, then adds the PhoneGapZhuiPlugin service, by class
 * name, to the plugin manager of its plugin host.
 */
package unnamed;

import cn.zhui.client2951328.PhoneGap;

// 插件注册模块
final class PluginRegisterRunnable implements Runnable 
{
	// 启动界面持有者
	private SplashHolder holder;

	// 构造
	PluginRegisterRunnable(SplashHolder holder) {
		this.holder = holder;
	}
	
	// 注册自定义插件
	public final void run() 
	{
		PhoneGap.initialize(this.holder.gap);
		PhoneGap.getPluginHost(this.holder.gap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2951328.PhoneGapZhuiPlugin");
	}
}

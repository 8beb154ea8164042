/*
 * When the screen is destroyed, stops the shake view's detector, which ShakeStartCallback started.
 */
package unnamed;

import cn.zhui.client2951328.view.CShakeView;

public final class ShakeStopCallback
	implements DestroyListener
{
	private CShakeView shakeView;

	public ShakeStopCallback(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void onDestroy()
	{
		CShakeView.getShakeDetector(shakeView).stop();
	}
}

/*
 * When the screen resumes, starts the shake view's detector; ShakeStopCallback stops it again.
 */
package unnamed;

import cn.zhui.client2951328.view.CShakeView;

public final class ShakeStartCallback
	implements DataCallback
{
	private CShakeView shakeView;

	public ShakeStartCallback(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void onResume()
	{
		CShakeView.getShakeDetector(shakeView).start();
	}
}

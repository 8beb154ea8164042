/*
 * Runs one shake request in the background. It sets the loading flag and stores the result of
 * AlertHelper.requestShake on the view. On success it makes the first item current and posts the
 * view's show-result task to its handler; a failed status or any exception calls onLoadFailed.
 */
package unnamed;

import cn.zhui.client2951328.view.CShakeView;

public final class ShakeLoadTask
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeLoadTask(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public final void run()
	{
		try
		{
			CShakeView.setLoading(shakeView, true);
			CShakeView.setShakeResult(shakeView, AlertHelper.requestShake(CShakeView.getActivity(shakeView), CShakeView.getShakeUrl(shakeView), "", 0, CShakeView.getImageSize(shakeView), false));

			if (CShakeView.getShakeResult(shakeView).status.success)
			{
				// An empty item list makes get(0) throw, which the catch below turns into
				// onLoadFailed.
				CShakeView.setCurrentItem(shakeView, (ImageItem)CShakeView.getShakeResult(shakeView).items.get(0));
				CShakeView.getHandler(shakeView).post(CShakeView.getShowResultTask(shakeView));
			}
			else
			{
				shakeView.onLoadFailed();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			shakeView.onLoadFailed();
		}
	}
}

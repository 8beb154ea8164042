package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CShakeView;

/**
 * Opens the first action of the current shake item when its layout (shop, post, product or
 * picture) is clicked.
 */
final class ShakeItemClickListener
	implements View.OnClickListener
{
	private ShakeViewUpdater outer;

	ShakeItemClickListener(ShakeViewUpdater outer)
	{
		this.outer = outer;
	}

	/**
	 * One listener serves all four layouts, because it reads the shown item at tap time rather
	 * than when attached.
	 */
	public final void onClick(View view)
	{
		// The item is read at click time, and an item with no actions throws here.
		ActionItemLauncher.launch(CShakeView.getActivity(outer.shakeView), (ActionItem)CShakeView.getCurrentItem(outer.shakeView).actions.get(0), null);
	}
}

package unnamed;

import android.view.View;

import cn.zhui.client2951328.view.CShakeView;

/**
 * Opens the first action of the current shake item when the post layout is tapped.
 */
final class ShakeSubtitleClickListener
	implements View.OnClickListener
{
	private ShakeViewUpdater outer;

	ShakeSubtitleClickListener(ShakeViewUpdater outer)
	{
		this.outer = outer;
	}

	public final void onClick(View view)
	{
		// The item is read at click time, and an item with no actions throws here.
		ActionItemLauncher.launch(CShakeView.getActivity(outer.shakeView), (ActionItem)CShakeView.getCurrentItem(outer.shakeView).actions.get(0), null);
	}
}

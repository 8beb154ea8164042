/*
 * Answers a choice in a dialog built from an ApiStatus for the commodity detail view. An index
 * inside the status's action list launches that ActionItem. The index equal to the list size
 * reruns the view's load task on a new thread unless noRetry is set, and any higher index does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951328.view.CommodityDetailPageView;

public final class CommodityActionDialogListener implements DialogInterface.OnClickListener {
	private CommodityDetailPageView view;
	private ApiStatus result;
	private Context context;
	private CharSequence[] sequences;
	
	public CommodityActionDialogListener(CommodityDetailPageView view,ApiStatus result,Context context,CharSequence[] sequences){
		this.view=view;
		this.result=result;
		this.context=context;
		this.sequences=sequences;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			ActionItem item = (ActionItem) this.result.actions.get(which);
			ActionItemLauncher.launch(context,
					item, null);
		} else if (which == result.actions.size() && !result.noRetry)
			new Thread(CommodityDetailPageView.getLoadTask(view))
					.start();
	}
}

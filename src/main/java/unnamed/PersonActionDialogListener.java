/*
 * Answers a choice in a dialog built from an ApiStatus for the person detail view. An index inside
 * the action list launches that ActionItem, and the index equal to its size reruns the view's load
 * task on a new thread unless noRetry is set. Any higher index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951328.view.PersonDetailPageView;

public final class PersonActionDialogListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private ApiStatus result;
	private Context context;
	private CharSequence[] sequences;
	
	public PersonActionDialogListener(PersonDetailPageView view,ApiStatus result,Context context,CharSequence[] sequences){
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
			new Thread(PersonDetailPageView.getLoadTask(view))
					.start();
	}
}

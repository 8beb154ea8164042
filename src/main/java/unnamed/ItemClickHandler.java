/*
 * Launches a tapped cell of the template-26 home grid, with an extra path for action type 260.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.main;

final class ItemClickHandler implements View.OnClickListener {
	private ItemAdapter adapter;
	private ActionItem item;
	
	ItemClickHandler(ItemAdapter itemAdapter, ActionItem actionItem) {
    	adapter = itemAdapter;
    	item = actionItem;
    }
	
	@Override
	public final void onClick (View view){
		// Type 260 opens only when DisplayUtil.canOpen allows it, passing "1" when the config
		// hides the account and "0" otherwise. Every other type, 250 included, goes through the
		// plain launch.
		if (item.actionType == 250 || item.actionType == 260) {
			if (item.actionType == 260) {
				if (DisplayUtil.canOpen(adapter.context)) {
					if (main.getConfig(adapter.activity).hideAccount) {
						ActionItemLauncher.launchWithAccount(adapter.activity, item, "1",null,null);
					}else{
						ActionItemLauncher.launchWithAccount(adapter.activity, item, "0",null,null);
					}
				}
			}else{
		        ActionItemLauncher.launch(adapter.context, item, null);
			}
		}else{
	        ActionItemLauncher.launch(adapter.context, item, null);
		}
	}
}

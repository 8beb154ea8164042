/*
 * Opens the option list from the home grid's options cell, passing along whether the config hides
 * the account.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.OptionListActivity;
import cn.zhui.client2951328.main;

final class OptionsClickListener implements View.OnClickListener {
	private ItemAdapter adapter;
	
	OptionsClickListener(ItemAdapter itemAdapter) {
    	adapter = itemAdapter;
    }
	
	@Override
	public final void onClick (View view){
        Intent trBar = new Intent(adapter.activity,OptionListActivity.class);
	    trBar.putExtra("isExtends", true);
	    trBar.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
	    // Started without a request code, so no result comes back to the activity.
	    adapter.activity.startActivity(trBar);
	}
}

/*
 * Builds the account-management screen. It inflates its layout, stores the list view in the
 * activity's listView field, and fills the list with four string-resource labels through a
 * one-line ArrayAdapter. It then routes item taps to ManageAccountItemClickListener and sets the
 * header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramBaseActivity;
    inflate(paramContext, 2130903137, this);
    // The list is stored on the activity, not on this view, so the activity holds the reference.
    paramBaseActivity.listView = ((ListView)findViewById(2131362126));
    paramBaseActivity.listView.setDividerHeight(1);
    // The array order fixes item positions 0 to 3, which the click listener switches on.
    paramBaseActivity.listView.setAdapter(new ArrayAdapter(paramBaseActivity, android.R.layout.simple_list_item_1, new String[] { paramBaseActivity.getString(2131165349), paramBaseActivity.getString(2131165249), paramBaseActivity.getString(2131165351), paramBaseActivity.getString(2131165352) }));
    paramBaseActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramBaseActivity));
    paramBaseActivity.setHeaderTitle(getResources().getString(2131165283), null);
  }
}

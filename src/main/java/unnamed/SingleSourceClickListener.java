package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.LayoutImageView;

import java.util.List;

/**
 * The click listener of a layout's only picture: opens the intent with the id of source 0 in the
 * list as "SourceID", like Source0ClickListener.
 */
public final class SingleSourceClickListener
  implements View.OnClickListener
{
  private Intent intent;
  private List sourceList;
  private BaseActivity activity;

  public SingleSourceClickListener(LayoutImageView layoutImageView, Intent intent, List sourceList, BaseActivity activity)
  {
    this.intent = intent;
    this.sourceList = sourceList;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The list must not be empty when clicked. This writes into the intent it was given.
    this.intent.putExtra("SourceID", ((SourceInfo)this.sourceList.get(0)).sourceId);
    this.activity.startActivity(this.intent);
  }
}

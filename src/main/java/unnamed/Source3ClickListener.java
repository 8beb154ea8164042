/*
 * On click, stores the sourceId of the list's element at index 3 as the "SourceID" extra and
 * starts the intent from the activity. The same intent object is reused, so each click overwrites
 * the extra; a list of fewer than 4 elements makes get throw.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.component.LayoutImageView;

import java.util.List;

public final class Source3ClickListener
  implements View.OnClickListener
{
  private Intent intent;
  private List sourceList;
  private BaseActivity activity;

  public Source3ClickListener(LayoutImageView layoutImageView, Intent intent, List sourceList, BaseActivity activity)
  {
    this.intent = intent;
    this.sourceList = sourceList;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.intent.putExtra("SourceID", ((SourceInfo)this.sourceList.get(3)).sourceId);
    this.activity.startActivity(this.intent);
  }
}

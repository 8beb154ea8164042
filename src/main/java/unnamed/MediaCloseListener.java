package unnamed;

import android.view.View;

import cn.zhui.client2951328.MediaPlayerActivity;

public final class MediaCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}

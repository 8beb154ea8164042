/*
 * Closes the media player screen when tapped, by finishing its activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.MediaPlayerActivity;

public final class MediaCloseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaCloseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}

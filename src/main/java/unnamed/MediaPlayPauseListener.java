/*
 * Toggles playback on the activity's player. A playing player is paused and any other state is
 * started, and the play button's image is swapped each time to match.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951328.MediaPlayerActivity;

public final class MediaPlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public MediaPlayPauseListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onClick(View paramView)
  {
    // isPlaying is read before any change, so each tap flips the state exactly once.
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837952);
      MediaPlayerActivity.getPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837951);
      MediaPlayerActivity.getPlayer(this.activity).start();
    }
  }
}

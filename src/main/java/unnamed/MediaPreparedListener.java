/*
 * Runs when the player is prepared. It hides the loading view, shows the control bar, sets a fixed
 * title, starts playback, and schedules a MediaTickRunnable every second on the activity's
 * scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2951328.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getControlBar(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    paramMediaPlayer.start();
    // The first tick comes after 1000 ms and then every 1000 ms at a fixed rate. Each tick only
    // posts work to the handler.
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new MediaTickRunnable(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}

/*
 * Runs on the scheduler once per second and posts a PlaybackProgressTask to the activity's
 * handler, so the progress work runs on the handler's thread, not the scheduler's.
 */
package unnamed;

import cn.zhui.client2951328.MediaPlayerActivity;

final class MediaTickRunnable
  implements Runnable
{
  final MediaPreparedListener owner;

  MediaTickRunnable(MediaPreparedListener listener)
  {
    this.owner = listener;
  }

  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new PlaybackProgressTask(this));
  }
}

/*
 * Turns user drags on the seek bar into player seeks.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2951328.MediaPlayerActivity;

public final class MediaSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private MediaPlayerActivity activity;

  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    // Only changes made by the user seek. Progress set by code arrives with fromUser false and is
    // ignored, so updates made in code do not feed back into seekTo.
    if (paramBoolean)
    {
      // Bar units are scaled to milliseconds. Progress 25 of max 100 with a 200000 ms duration
      // seeks to 50000 ms. The 1.0D keeps the division in floating point, so 25/100 does not
      // become 0.
      MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(paramInt * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
      paramSeekBar.setProgress(paramInt);
    }
  }

  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
  }
}

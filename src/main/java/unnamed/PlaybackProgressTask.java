/*
 * Refreshes the media screen's elapsed/total time text and progress bar from the player, reaching
 * the activity through the owning tick runnable. Nothing changes while the player is not playing.
 */
package unnamed;

import cn.zhui.client2951328.MediaPlayerActivity;

final class PlaybackProgressTask implements Runnable
{

    PlaybackProgressTask(MediaTickRunnable mediatickrunnable)
    {
        holder = mediatickrunnable;
    }

    public final void run()
    {
        if(MediaPlayerActivity.getPlayer(holder.owner.activity).isPlaying())
        {
            float f = MediaPlayerActivity.getPlayer(holder.owner.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getPlayer(holder.owner.activity).getDuration();
            MediaPlayerActivity.getTimeView(holder.owner.activity).setText((new StringBuilder()).append(MediaPlayerActivity.formatTime((int)f)).append(" / ").append(MediaPlayerActivity.formatTime(i)).toString());
            // Position divided by duration is scaled to the bar's maximum: a position of 30000 out
            // of 120000, on a bar whose max is 1000, gives 250.
            MediaPlayerActivity.getProgressBar(holder.owner.activity).setProgress((int)((f / (float)i) * (float)MediaPlayerActivity.getProgressBar(holder.owner.activity).getMax()));
        }
    }

    private MediaTickRunnable holder;
}

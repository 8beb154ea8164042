/*
 * Plays media whose URL comes from the action parameter of the "ActionItem" extra, passed through
 * buildImageUrl. onCreate finds the control views, attaches their listeners, registers as the
 * surface's callback, then sets the data source and calls prepareAsync. MediaPreparedListener
 * takes over once the media is ready. The player, scheduler, handler and views are reached by
 * other classes through static getters. onDestroy cancels the scheduler before releasing the
 * player.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.AlertHelper;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the video or sound at the media URL of its action item (the action parameter), with a
 * control bar: play/pause, the time, a seek bar and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * One player per activity, created with it and released only in onDestroy.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * A single worker thread, so scheduled tasks run one after another and never overlap.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Handler handler = new Handler();
    private ImageView playButton;
    private View loadingView;
    private View controlBar;
    private TextView titleView;
    private TextView timeView;
    private SeekBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        playButton = (ImageView) findViewById(R.id.media_play);
        loadingView = findViewById(R.id.media_loading);
        controlBar = findViewById(R.id.media_controls);
        titleView = (TextView) findViewById(R.id.media_title);
        timeView = (TextView) findViewById(R.id.media_time);
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        playButton.setOnClickListener(new MediaPlayPauseListener(this));
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        try {
            // A missing extra (null item) or a bad data source throws here. The catch shows the
            // message, and no prepare is started.
            player.setDataSource(AlertHelper.buildImageUrl(this, item.actionParam, 0, 0));
            player.setOnPreparedListener(new MediaPreparedListener(this));
            // Returns at once, and preparing continues in the background. The display may be
            // attached before or after preparing finishes.
            player.prepareAsync();
        } catch (Exception e) {
            ActionItemLauncher.showError(this, String.valueOf(e.getMessage()), null);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before release, so queued tasks are cancelled before the player they use is freed.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the picture only once the surface exists, because it cannot be shown on a
        // surface that does not exist yet.
        player.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        // Integer division drops the leftover milliseconds. For example, 125,900 ms gives 125 s
        // and "02:05".
        int s = ms / 1000;
        // Minutes are not capped at 59, so 3,600,000 ms shows as "60:00".
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) {
        return a.player;
    }

    public static ImageView getPlayButton(MediaPlayerActivity a) {
        return a.playButton;
    }

    public static View getLoadingView(MediaPlayerActivity a) {
        return a.loadingView;
    }

    public static View getControlBar(MediaPlayerActivity a) {
        return a.controlBar;
    }

    public static TextView getTitleView(MediaPlayerActivity a) {
        return a.titleView;
    }

    public static TextView getTimeView(MediaPlayerActivity a) {
        return a.timeView;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity a) {
        return a.progressBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
        return a.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity a) {
        return a.handler;
    }
}

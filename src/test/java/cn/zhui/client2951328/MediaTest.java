/*
 * Checks the film player, picture viewer, picture dialog and album screens, each reached from a
 * home group or from an action item built in the test. Playback runs on Robolectric's shadow media
 * player, whose length comes from the info provider a test sets, and the main looper is advanced
 * by hand so that timed updates fire.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionItemLauncher;

public class MediaTest extends AppTest {

    @Test
    public void theFilmPlaysWithItsTimeAndBarAndPauses() {
        // Every source reports 120000 ms, two minutes, and is ready with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayerActivity player = openFromHome(startHome(), "Film");
        waitFor(() -> MediaPlayerActivity.getControlBar(player).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
        // Thirty seconds of playback, then the next tick shows them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TextView time = player.findViewById(R.id.media_time);
        waitFor(() -> "00:30 / 02:00".equals(time.getText().toString()));
        // 30 s of the 120 s length is a quarter, shown on the bar as progress 25.
        assertEquals(25, ((SeekBar) player.findViewById(R.id.media_seek)).getProgress());
        ImageView play = player.findViewById(R.id.media_play);
        play.performClick();
        // Pausing stops the player and switches the button to the play icon.
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void thePictureShowsWithItsActionsAndSaves() {
        main home = startHome();
        ImageViewerActivity viewer = openFromHome(home, "Picture");
        waitFor(() -> ImageViewerActivity.getImageUrl(viewer) != null);
        assertEquals("http://127.0.0.1:18086/img/photo1.png", shadowOf(viewer.viewer).getLastLoadedUrl());
        assertEquals("Harbour", viewer.getTitle());
        // A single down touch brings up the toolbar and its action list.
        viewer.viewer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.image_viewer_toolbar).getVisibility());
        ListView actions = viewer.findViewById(R.id.image_viewer_actions);
        View save = actions.getAdapter().getView(1, null, actions);
        assertEquals("Save image", ((TextView) save.findViewById(R.id.image_action_label)).getText());
        save.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The saved name is the image's file name with .png appended again, in the app's Pictures
        // folder; the toast joins the saved-image text and that path with a space.
        File saved = new File(viewer.getExternalFilesDir("Pictures"), "photo1.png.png");
        assertEquals(app.getString(R.string.image_saved) + " " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
        // The first action goes home, reusing the launcher with exactly CLEAR_TOP and SINGLE_TOP.
        actions.getAdapter().getView(0, null, actions).performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void thePictureDialogOpensTheViewerForItsSource() {
        ImageViewDialogActivity dialog = openFromHome(startHome(), "Picture dialog");
        // Open finishes the dialog and starts the viewer for its source.
        dialog.findViewById(R.id.image_dialog_open).performClick();
        assertTrue(dialog.isFinishing());
        ImageViewerActivity viewer = startNext(dialog);
        waitFor(() -> ImageViewerActivity.getImageUrl(viewer) != null);
        assertEquals("Lake", viewer.getTitle());
    }

    @Test
    public void anUnknownPictureSaysSo() {
        main home = startHome();
        ActionItem item = new ActionItem();
        // Action type 121 with parameter 9 opens a picture screen, which shows a dialog naming the
        // image it cannot find.
        item.actionType = 121;
        item.actionParam = "9";
        ActionItemLauncher.launch(home, item, null);
        // The activity must be started for the dialog to appear, though the instance itself is not
        // needed.
        startNext(home);
        assertEquals("No image 9", shadowOf(waitForDialog()).getMessage());
    }

    @Test
    public void theCommodityPictureOpensTheAlbumOfAllItsPictures() {
        BaseActivity page = openFromHome(startHome(), "Striped shirt");
        waitFor(() -> ((TextView) page.findViewById(R.id.cd_title)).getText().toString().equals("Striped shirt"));
        // The commodity picture opens an album of its two pictures at the first one, and next
        // moves to the second.
        page.findViewById(R.id.cd_picture).performClick();
        AlbumActivity album = startNext(page);
        assertEquals("1 / 2", ((TextView) album.findViewById(R.id.album_index)).getText().toString());
        album.findViewById(R.id.album_next).performClick();
        assertEquals("http://127.0.0.1:18086/img/brand.png", album.findViewById(R.id.album_image).getTag());
    }

    @Test
    public void theAlbumPagesThroughItsPictures() {
        AlbumActivity album = openFromHome(startHome(), "Album");
        TextView index = album.findViewById(R.id.album_index);
        ImageView image = album.findViewById(R.id.album_image);
        assertEquals("1 / 3", index.getText().toString());
        assertEquals("http://127.0.0.1:18086/img/photo1.png", image.getTag());
        // Three next presses from the first of three pictures stop at the last rather than
        // wrapping, so prev then lands on the second.
        for (int i = 0; i < 3; i++) {
            album.findViewById(R.id.album_next).performClick();
        }
        assertEquals("3 / 3", index.getText().toString());
        album.findViewById(R.id.album_prev).performClick();
        assertEquals("2 / 3", index.getText().toString());
        assertEquals("http://127.0.0.1:18086/img/photo2.png", image.getTag());
        // The tag is set at once, but the drawable only after loading, hence the wait.
        waitFor(() -> image.getDrawable() != null);
    }
}

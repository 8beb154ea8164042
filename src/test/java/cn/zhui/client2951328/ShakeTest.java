/*
 * Tests for the shake screen's CShakeView, reached from the home's Shake group. Each test first
 * adds an accelerometer to the shadow SensorManager, and shake() then feeds it one event with the
 * given force on the x axis. A weak event shows nothing, while a strong one fetches a random card
 * and shows it in the part for its type. A failed fetch warns and leaves the next shake free to
 * try again, and the detector's listener follows the activity's pause and resume.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client2951328.view.CShakeView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ImageItem;

public class ShakeTest extends AppTest {

    /**
     * Adds the accelerometer before the home opens, taps the Shake group, builds the started
     * BaseActivity and returns the first child of its touch layer as the shake view.
     */
    private CShakeView openShake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        main home = startHome();
        tapGroup(home, "Shake");
        BaseActivity activity = next(home);
        return (CShakeView) activity.touchLayer.getChildAt(0);
    }

    /**
     * Sends one accelerometer reading of {force, 0, 9.8}: the force on x and gravity on z, to
     * every registered listener.
     */
    private void shake(float force) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {force, 0, 9.8f}).build());
    }

    /** Shakes show random cards, each of the four types in its own part; a tap opens the card's action. */
    @Test
    public void shakesShowCardsOfEachTypeThatOpenTheirActionWhileShown() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        main home = startHome();
        tapGroup(home, "Shake");
        // Builds the started activity through its own controller rather than next(), so the test
        // can pause, stop, restart and resume it at the end.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup();
        CShakeView view = (CShakeView) controller.get().touchLayer.getChildAt(0);
        // A force of 3 doesn't count as a shake, so the result layout stays GONE.
        shake(3);
        assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
        // The part order matches the order of type codes 11, 12, 18 and 19 below, so a card's
        // index in that list names the only part that must be VISIBLE.
        View[] parts = {CShakeView.getShopLayout(view), CShakeView.getPostLayout(view), CShakeView.getProductLayout(view),
                CShakeView.getPictureLayout(view)};
        Set<Integer> seen = new HashSet<>();
        // Cards are random, so the test shakes up to 100 times until each of the four types has
        // been seen. The first card of each type is clicked, and it must open an ActionItem titled
        // like the card's first action.
        for (int n = 0; seen.size() < 4 && n < 100; n++) {
            shake(25);
            waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
            ImageItem item = CShakeView.getCurrentItem(view);
            int shown = Arrays.asList(11, 12, 18, 19).indexOf(item.content.type);
            for (int i = 0; i < parts.length; i++) {
                assertEquals(i == shown ? View.VISIBLE : View.GONE, parts[i].getVisibility());
            }
            if (seen.add(shown)) {
                parts[shown].performClick();
                ActionItem opened = (ActionItem) nextStarted(controller.get()).getSerializableExtra("ActionItem");
                assertEquals(((ActionItem) item.actions.get(0)).title, opened.title);
            }
        }
        assertEquals(4, seen.size());
        // Hidden, the detector stops listening; shown again, it listens again.
        controller.pause().stop();
        // After pause and stop the shake detector is no longer a sensor listener; after restart
        // and resume it is one again.
        assertFalse(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(view)));
        controller.restart().resume();
        assertTrue(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(view)));
    }

    @Test
    public void aFailedShakeWarnsAndTheNextShakeTriesAgain() {
        CShakeView view = openShake();
        String login = AppConfig.loginStr;
        // The login string "unknown" makes the shake request fail with the connection-failed
        // warning. Once that is dismissed and the login is restored, the next strong shake shows a
        // card.
        AppConfig.loginStr = "unknown";
        shake(25);
        AlertDialog warning = waitForDialog();
        assertEquals(app.getString(R.string.zm_alert_connection_failed), shadowOf(warning).getMessage().toString());
        click(warning, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(!warning.isShowing());
        AppConfig.loginStr = login;
        shake(25);
        waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
    }
}

package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client2951328.view.CShakeView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ImageItem;

public class ShakeTest extends AppTest {

    private CShakeView openShake() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        main home = startHome();
        tapGroup(home, "Shake");
        BaseActivity activity = next(home);
        return (CShakeView) activity.touchLayer.getChildAt(0);
    }

    private void shake(float force) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {force, 0, 9.8f}).build());
    }

    @Test
    public void aShakeShowsASurpriseCardThatOpensItsAction() {
        CShakeView view = openShake();
        shake(3);
        assertEquals(View.GONE, CShakeView.getResultLayout(view).getVisibility());
        shake(25);
        waitFor(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
        ImageItem item = CShakeView.getCurrentItem(view);
        View[] parts = {CShakeView.getShopLayout(view), CShakeView.getPostLayout(view), CShakeView.getProductLayout(view),
                CShakeView.getPictureLayout(view)};
        int shown = java.util.Arrays.asList(11, 12, 18, 19).indexOf(item.content.type);
        for (int i = 0; i < parts.length; i++) {
            assertEquals(i == shown ? View.VISIBLE : View.GONE, parts[i].getVisibility());
        }
        parts[shown].performClick();
        ActionItem opened = (ActionItem) nextStarted(CShakeView.getActivity(view)).getSerializableExtra("ActionItem");
        assertEquals(((ActionItem) item.actions.get(0)).title, opened.title);
    }

    @Test
    public void aFailedShakeWarnsAndTheNextShakeTriesAgain() {
        CShakeView view = openShake();
        String login = AppConfig.loginStr;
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

/*
 * Robolectric tests for the options list, the local settings screen, the polling service, shop
 * log-out, the shop session check and the alert screen. Helpers build each activity through
 * Robolectric and lay out the options list so its rows exist as children. They log in by asking
 * the stub server for an auto-registered user and keeping its login string in AppConfig. Tests
 * click rows by position, then check started intents, services, dialogs, toasts and the default
 * SharedPreferences. Tests that stop StubServer to force a failed request start it again at their
 * end.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2951328.component.AlertDialogActivity;
import cn.zhui.push.TuisongService;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.HttpClient;

public class OptionsTest extends AppTest {

    /**
     * Builds and sets up the options screen with the HideAccount extra. It then measures and lays
     * out the list at 480 by 2000 px: getChildAt stays empty until the ListView has laid out rows,
     * and 2000 px is tall enough for all seven rows to be children at once.
     */
    private OptionListActivity options(boolean hideAccount) {
        Intent intent = new Intent(app, OptionListActivity.class).putExtra("HideAccount", hideAccount);
        OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        activity.listView.measure(480, 2000);
        activity.listView.layout(0, 0, 480, 2000);
        return activity;
    }

    /**
     * Reads the title text of the row at a child index. The index matches the adapter position
     * only because the list was laid out from the top and never scrolled.
     */
    private static String label(OptionListActivity activity, int row) {
        return ((TextView) activity.listView.getChildAt(row).findViewById(R.id.option_row_title)).getText().toString();
    }

    private void logIn() throws Exception {
        // Requests the auto-registration URL built by AppConfig.getBaseUrl, parses the reply as an
        // ApiResponse and keeps only its loginStr. Tests that need a session call this before
        // opening a screen.
        AppConfig.loginStr = new ApiResponse(HttpClient.request(app, AppConfig.getBaseUrl(app, "/passport/UserRegAuto.aspx?DevName=t"), 0, false, true)).loginStr;
    }

    private android.content.SharedPreferences prefs() {
        // Opens the preferences file named after the package plus "_preferences", in mode 0
        // (private), so tests can read what the settings listeners stored.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    @Test
    public void theListHasARowPerOptionAndHidesTheAccountOnRequest() throws Exception {
        // Without HideAccount the list has seven rows with Account at row 1; with it there are six
        // and Notification settings moves up into row 1.
        OptionListActivity all = options(false);
        assertEquals(7, all.listView.getAdapter().getCount());
        assertEquals("Account", label(all, 1));
        OptionListActivity hidden = options(true);
        assertEquals(6, hidden.listView.getAdapter().getCount());
        assertEquals("Notification settings", label(hidden, 1));
        // Share, clear cache, about.
        all.listView.getChildAt(0).performClick();
        // The share row starts a chooser rather than a named activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(all).getNextStartedActivity().getAction());
        // Creates an empty file with the icon-cache name in the files directory, so the
        // clear-cache row (row 4) can be seen to delete it.
        File cached = new File(all.getFilesDir(), "ZHUI_ICONCACHE_x.png");
        new java.io.FileOutputStream(cached).close();
        all.listView.getChildAt(4).performClick();
        assertFalse(cached.exists());
        all.listView.getChildAt(5).performClick();
        // The about dialog's message ends with the app's version name, 1.0.
        assertTrue(((TextView) waitForDialog().findViewById(android.R.id.message)).getText().toString().endsWith("1.0"));
        all.listView.getChildAt(2).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() {
        // Row 3 runs the update check: the dialog names the current 1.0, the offered 1.1 and its
        // 3.2 MB size, and its positive button opens the APK URL on the local stub port.
        OptionListActivity activity = options(false);
        activity.listView.getChildAt(3).performClick();
        AlertDialog dialog = waitForDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains("1.0") && text.contains("Version：1.1") && text.contains("3.2 MB"));
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://127.0.0.1:18086/files/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void theNewestVersionSaysSo() {
        // Under the mcc999 qualifier the check answers with the newest-version toast. The toast
        // appears only after the request returns, so the test polls for it.
        options(false).listView.getChildAt(3).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This is the newest version", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUpdateCheckSaysSo() throws Exception {
        OptionListActivity activity = options(false);
        // With the server stopped before the click, the update request fails and a toast starting
        // with the failure text appears.
        StubServer.stop();
        activity.listView.getChildAt(3).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The update check failed."));
        StubServer.start();
    }

    private LocalSettingsActivity settings() {
        return Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    }

    /**
     * Calls the preference's change listener directly, so the value goes through the same code a
     * user's choice would. It returns the listener's answer, where true means the new value is
     * accepted.
     */
    private static boolean change(Preference preference, Object value) {
        return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    @Test
    public void settingsAreStoredAndSwitchThePushService() {
        LocalSettingsActivity activity = settings();
        Application application = (Application) app;
        CheckBoxPreference bg = (CheckBoxPreference) activity.findPreference("bgnotification");
        // Turning bgnotification off is accepted, sets the summary to Off, stores false and stops
        // TuisongService; turning it back on starts that service again.
        assertTrue(change(bg, false));
        assertEquals("Off", bg.getSummary());
        assertFalse(prefs().getBoolean("bgnotification", true));
        assertEquals(TuisongService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        change(bg, true);
        assertEquals(TuisongService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        ListPreference start = (ListPreference) activity.findPreference("starttime");
        // A start time of "8" is stored as the string "8" and shown as "8:00".
        change(start, "8");
        assertEquals("8:00", start.getSummary());
        assertEquals("8", prefs().getString("starttime", ""));
        change(activity.findPreference("endtime"), "20");
        assertEquals("20", prefs().getString("endtime", ""));
        change(activity.findPreference("vibrate"), false);
        assertFalse(prefs().getBoolean("vibrate", true));
        ListPreference interval = (ListPreference) activity.findPreference("interval");
        // An interval of "60" minutes is stored as "60" and summarised as "Every hour".
        change(interval, "60");
        assertEquals("Every hour", interval.getSummary());
        assertEquals("60", prefs().getString("interval", ""));
        // The socket mode has no polling service to restart.
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void inHttpModeTheIntervalRestartsThePolling() {
        LocalSettingsActivity activity = settings();
        Application application = (Application) app;
        change(activity.findPreference("interval"), "5");
        assertEquals(CheckNewService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        assertEquals(CheckNewService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
        change(activity.findPreference("bgnotification"), false);
        assertEquals(CheckNewService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void thePollingServiceNotifiesNewMessagesThatOpenTheAlertScreen() throws Exception {
        logIn();
        // Creates the polling service and starts it with flags 0 and start id 1, then waits until
        // exactly one notification has been posted.
        CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New arrivals", shadowOf(notification).getContentTitle().toString());
        // The notification's number is 2, its tap opens AlertDialogActivity, and the service
        // stores "2" under lastmessage. The service is destroyed at the end.
        assertEquals(2, notification.number);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AlertDialogActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", prefs().getString("lastmessage", ""));
        service.onDestroy();
    }

    @Test
    public void shopLogOutReturns10099AndAFailureSaysSo() throws Exception {
        logIn();
        OptionListActivity activity = options(false);
        // Row 6 asks to confirm the log-out. On success the activity finishes with result code
        // 10099, shows "Logged out." and clears MyApplication.isLogin; the user centre test relies
        // on this code.
        activity.listView.getChildAt(6).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(10099, shadowOf(activity).getResultCode());
        assertEquals("Logged out.", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLogin);

        // An empty login string makes the log-out fail. The toast is reset first, because the
        // earlier "Logged out." toast would otherwise end the wait at once.
        AppConfig.loginStr = "";
        OptionListActivity again = options(false);
        ShadowToast.reset();
        again.listView.getChildAt(6).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Log-out failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // A request that fails says so too, and the spinner goes.
        ShadowToast.reset();
        StubServer.stop();
        again.listView.getChildAt(6).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Log-out failed.", ShadowToast.getTextOfLatestToast());
        // After the failed request the progress dialog is no longer showing, and the activity
        // stays open.
        assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
        StubServer.start();
    }

    @Test
    public void theShopSessionCheckFillsTheUser() throws Exception {
        logIn();
        // userName is cleared first, so the wait can only end when opening the list has filled it
        // again. The check sets userId to "u-" followed by the user name.
        MyApplication.userName = null;
        options(false);
        waitFor(() -> MyApplication.userName != null);
        assertTrue(MyApplication.userName.startsWith("guest"));
        assertEquals("u-" + MyApplication.userName, MyApplication.userId);
        StubServer.stop();
        // With the server stopped, opening the list shows an error dialog that the session could
        // not be checked.
        options(false);
        AlertDialog error = waitForDialog();
        assertEquals("The shop session could not be checked.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        StubServer.start();
    }

    /**
     * Opens the alert screen with the message "Hello" and the given ResultMode, Mode and
     * ActionItem extras.
     */
    private AlertDialogActivity alert(boolean resultMode, int mode, ActionItem item) {
        Intent intent = new Intent(app, AlertDialogActivity.class).putExtra("Message", "Hello")
                .putExtra("ResultMode", resultMode).putExtra("Mode", mode).putExtra("ActionItem", item);
        return Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
    }

    @Test
    public void theAlertScreenEndsByItsMode() {
        // In result mode, Mode 2 ends with result code 2 and finishes, while Mode 8 starts main
        // with RELOAD set to true.
        AlertDialogActivity two = alert(true, 2, null);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, shadowOf(two).getResultCode());
        assertTrue(two.isFinishing());
        AlertDialogActivity eight = alert(true, 8, null);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(eight).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("RELOAD", false));
        ActionItem item = new ActionItem();
        item.title = "About";
        // Outside result mode, an action item makes the positive button start BaseActivity; with
        // no item, the back key closes the dialog and finishes the screen.
        AlertDialogActivity action = alert(false, 0, item);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseActivity.class.getName(), shadowOf(action).getNextStartedActivity().getComponent().getClassName());
        AlertDialogActivity back = alert(false, 0, null);
        AlertDialog dialog = waitForDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(back.isFinishing());
    }
}

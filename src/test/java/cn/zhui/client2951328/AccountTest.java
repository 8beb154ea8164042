/*
 * Robolectric tests of the account screens run against StubServer: logging in, registering,
 * changing the password and the user name, the manage-account menu, and logging out. The helpers
 * create accounts with direct HttpClient posts and seed both places a login lives, the static
 * AppConfig.loginStr and the login preferences, which the tests also read back. Two tests stop
 * StubServer to make a request fail and start it again at their end. The login, register and
 * change tests finish by scanning the logged request URLs for password parameters.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.HttpClient;

public class AccountTest extends AppTest {

    /** Registers an account at the stand-in and returns its login string. */
    private String register(String name, String password) throws Exception {
        // The password goes in the form body and only the name in the query, so this setup request
        // does not trip assertNoPasswordInUrls; the result is the loginStr that ApiResponse reads
        // from the answer.
        return new ApiResponse(HttpClient.post(app, AppConfig.getBaseUrl(app, "/passport/UserReg.aspx?UserName=" + name), "PassWord=" + password)).loginStr;
    }

    private void loginAs(String name, String password) throws Exception {
        // Seeds both the static loginStr and the loginstr and username preferences, so a screen
        // opened next sees this user whichever of the two it reads.
        AppConfig.loginStr = register(name, password);
        app.getSharedPreferences("login", 0).edit().putString("loginstr", AppConfig.loginStr).putString("username", name).commit();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void waitForToast() {
        // Ends as soon as Robolectric has recorded any toast, so a test that expects a second
        // toast must first clear the earlier one.
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** No request URL (the client logs each one) carried a password. */
    private static void assertNoPasswordInUrls() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Fails on p, PassWord, OldPassWord or NewPassWord right after ? or &: a URL ending in
            // ?u=ann&p=pw1 fails, while ?UserName=ann passes; the log text doubles as the failure
            // message.
            assertFalse(item.msg, item.msg.matches(".*[?&](p|PassWord|OldPassWord|NewPassWord)=.*"));
        }
    }

    @Test
    public void logInStoresTheLoginAndReturnsOk() throws Exception {
        // ann must exist on the server before the screen logs in; the login string returned here
        // is the one the screen must store.
        String loginStr = register("ann", "pw1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Log in", activity.getTitle().toString());
        type(activity, R.id.login_username, "ann");
        type(activity, R.id.login_password, "pw1");
        activity.findViewById(R.id.login_submit).performClick();
        // Waiting for the screen to finish lets the login request complete before its result code
        // and the stored login are checked.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(loginStr, app.getSharedPreferences("login", 0).getString("loginstr", ""));
        assertEquals(loginStr, AppConfig.loginStr);
        assertNoPasswordInUrls();
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // bob exists, so the wrong password is refused by the server and its own message is what
        // the toast must show.
        register("bob", "pw1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_username, "bob");
        type(activity, R.id.login_password, "nope");
        activity.findViewById(R.id.login_submit).performClick();
        waitForToast();
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedLogInRequestShowsAnErrorAndAnEmptyFieldDoesNothing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_username, "ann");
        // The password field is still empty, so this tap must not produce any toast.
        activity.findViewById(R.id.login_submit).performClick();
        // The sleep leaves time for any request the tap might start, and idling the main looper
        // runs what was posted, so the missing toast is checked only after both.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // With StubServer stopped the request cannot connect, which must show the
        // unreachable-server text.
        StubServer.stop();
        type(activity, R.id.login_password, "pw1");
        activity.findViewById(R.id.login_submit).performClick();
        waitForToast();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The server could not be reached."));
        StubServer.start();
    }

    @Test
    public void registerStoresTheNewLoginAndATakenNameFails() throws Exception {
        RegActivity activity = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(activity, R.id.register_edtUserName, "carol");
        type(activity, R.id.register_edtUserPassword, "pw");
        type(activity, R.id.register_edtUserPhone, "555");
        activity.findViewById(R.id.register_txtSubmit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotEquals("", app.getSharedPreferences("login", 0).getString("loginstr", ""));
        assertEquals("carol", app.getSharedPreferences("login", 0).getString("username", ""));
        assertNoPasswordInUrls();

        // A fresh register screen with the same name checks the server's refusal text and that the
        // screen stays open.
        RegActivity again = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(again, R.id.register_edtUserName, "carol");
        type(again, R.id.register_edtUserPassword, "other");
        again.findViewById(R.id.register_txtSubmit).performClick();
        waitForToast();
        assertEquals("The user name carol is taken", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // Clears the refusal toast so the next waitForToast waits for the new one instead of
        // returning at once.
        ShadowToast.reset();
        StubServer.stop();
        again.findViewById(R.id.register_txtSubmit).performClick();
        waitForToast();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The server could not be reached."));
        StubServer.start();
    }

    @Test
    public void changePasswordIsCheckedByTheServer() throws Exception {
        // dan's password is old, so the first submit sends a wrong old password for the server to
        // refuse.
        loginAs("dan", "old");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.change_password_old, "wrong");
        type(activity, R.id.change_password_new, "new");
        activity.findViewById(R.id.change_password_submit).performClick();
        waitForToast();
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        type(activity, R.id.change_password_old, "old");
        activity.findViewById(R.id.change_password_submit).performClick();
        waitFor(activity::isFinishing);
        waitFor(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        assertNoPasswordInUrls();
        // A fresh login with the new password must yield the login string the app already holds,
        // showing the server took the change.
        String loginStr = new ApiResponse(HttpClient.post(app, AppConfig.getBaseUrl(app, "/passport/UserLogin.aspx?u=dan"), "p=new")).loginStr;
        assertEquals(AppConfig.loginStr, loginStr);
    }

    @Test
    public void changeUserNameStoresTheNewLoginAndName() throws Exception {
        loginAs("erin", "pw");
        String oldLogin = AppConfig.loginStr;
        ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
        type(activity, R.id.change_username_password, "pw");
        type(activity, R.id.change_username_name, "erin2");
        activity.findViewById(R.id.change_username_submit).performClick();
        waitFor(activity::isFinishing);
        // Renaming must update the stored name, replace the login string, and keep the static
        // field and the preference equal.
        assertEquals("erin2", app.getSharedPreferences("login", 0).getString("username", ""));
        assertNotEquals(oldLogin, AppConfig.loginStr);
        assertEquals(AppConfig.loginStr, app.getSharedPreferences("login", 0).getString("loginstr", ""));
        waitFor(() -> "User name changed".equals(ShadowToast.getTextOfLatestToast()));
        assertNoPasswordInUrls();
    }

    @Test
    public void theOptionsAccountRowOpensManageAccountAndItsRows() {
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        ListView list = options.findViewById(R.id.option_list);
        // Measuring and laying out the list creates its row views, so getChildAt(1), the account
        // row, exists to be clicked.
        list.measure(480, 2000);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).performClick();
        // The account row first asks in a dialog, and its positive button starts
        // ManageAccountActivity.
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent manage = shadowOf(options).getNextStartedActivity();
        assertEquals(ManageAccountActivity.class.getName(), manage.getComponent().getClassName());

        ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class, manage).setup().get();
        Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
        for (int i = 0; i < 4; i++) {
            // Each tap's started activity is taken off the queue before the next tap, so a row
            // that started nothing would fail here.
            activity.listView.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void userInfoLogsOutLocally() throws Exception {
        loginAs("fay", "pw");
        // haveSend is set true first so the test can show that logging out resets it.
        new unnamed.PreferencesHelper(android.preference.PreferenceManager.getDefaultSharedPreferences(app)).putBoolean("haveSend", true);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("User name：fay", ((TextView) activity.findViewById(R.id.user_info_UserName)).getText().toString());
        activity.findViewById(R.id.user_info_LogOut).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.user_info_LogOut).performClick();
        // Confirming finishes with result code 1 and clears the stored login, the static login and
        // haveSend.
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", "x"));
        assertEquals("", AppConfig.loginStr);
        assertFalse(new unnamed.PreferencesHelper(android.preference.PreferenceManager.getDefaultSharedPreferences(app)).getBoolean("haveSend"));
    }

    @Test
    public void userInfoWithoutLoginOffersRegisterOrLogIn() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // With no login the same button reads Log in and offers three choices.
        assertEquals("Log in", ((TextView) activity.findViewById(R.id.user_info_LogOut)).getText().toString());
        activity.findViewById(R.id.user_info_LogOut).performClick();
        // Positive opens registration, neutral opens login, and negative starts nothing and leaves
        // the screen open.
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(RegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.user_info_LogOut).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.user_info_LogOut).performClick();
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

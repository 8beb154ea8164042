/*
 * Checks the launcher's start-up paths against the StubServer backend: a first start that
 * registers a guest, a stored login that is reused, and the prompt shown when start-up does not
 * register by itself. It also covers retries while the backend is stopped and the push service
 * binding its token. Each test starts the home through AppTest helpers or Robolectric's activity
 * builder, then polls with waitFor for work that completes asynchronously. Tests that stop the
 * server start it again before they end.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cn.zhui.push.TuisongService;
import stubserver.StubServer;
import unnamed.AppConfig;

public class StartUpTest extends AppTest {

    @Test
    public void firstStartRegistersAndShowsTheHomeGrid() {
        main activity = startHome();
        // Registration stores the new login under "loginstr" in the "login" preferences and also
        // in AppConfig.loginStr, and the two must agree.
        String loginStr = app.getSharedPreferences("login", 0).getString("loginstr", "");
        assertNotEquals("", loginStr);
        assertEquals(loginStr, AppConfig.loginStr);
        assertTrue(app.getSharedPreferences("login", 0).getString("username", "").startsWith("guest"));
        GridView grid = activity.findViewById(R.id.main_grid);
        // Two navigation cells and the "More" cell.
        assertEquals(3, grid.getAdapter().getCount());
        // A GridView creates no child views until it is measured and laid out, so it gets a
        // 480x800 pass by hand before getChildAt is used.
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        assertEquals("More", ((android.widget.TextView) grid.getChildAt(2).findViewById(R.id.home_item_title)).getText().toString());
    }

    @Test
    public void storedLoginLoadsWithoutRegistering() {
        storeLogin("stored-login");
        startHome();
        assertEquals("stored-login", app.getSharedPreferences("login", 0).getString("loginstr", ""));
        // An empty username shows that no guest registration took place; the first test sees a
        // "guest" name when one does.
        assertEquals("", app.getSharedPreferences("login", 0).getString("username", ""));
        assertEquals("stored-login", AppConfig.loginStr);
        // The stand-in does not know this login and refuses its push token, which stays unsent.
        waitFor(() -> shadowOf((android.app.Application) app).peekNextStartedService() != null);
        // Waiting for the started service first ensures the push step has run, so the false flag
        // reflects a refused token rather than one not yet tried.
        assertFalse(main.getSpUtil().getBoolean("haveSend"));
    }

    @Test
    @Config(qualifiers = "w334dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStartIconOfTheTargetSizeIsShownAsItIs() {
        // 60% of a 334 px wide screen is the icon's own width, 200 px.
        main activity = startHome();
        ImageView icon = (ImageView) main.getIconView(activity);
        waitFor(() -> icon.getDrawable() != null);
        assertFalse(((BitmapDrawable) icon.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void withoutAutoRegisterThePromptOpensLoginAndItsResultGoesOn() {
        // Under the mcc999 qualifier, start-up shows a prompt instead of registering. Its positive
        // button starts LoginActivity for result with request code 1, and no config exists until
        // that result returns.
        main activity = Robolectric.buildActivity(main.class).setup().get();
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.requestCode);
        assertEquals(null, main.getConfig(activity));
        // The login is placed in AppConfig before the OK result is delivered, so the config load
        // that the result triggers has a login to use.
        AppConfig.loginStr = "from-login";
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> main.getConfig(activity) != null);
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void thePromptsRegisterButtonOpensRegistration() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The same prompt's negative button leads to RegActivity, also with request code 1.
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
        ShadowActivity.IntentForResult reg = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RegActivity.class.getName(), reg.intent.getComponent().getClassName());
        assertEquals(1, reg.requestCode);
    }

    @Test
    public void aDownBackendOffersRetry() throws Exception {
        storeLogin("stored-login");
        // With a stored login but the server stopped, the config request fails and an error dialog
        // appears. The server is restarted before the positive button is pressed so that the retry
        // succeeds.
        StubServer.stop();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        android.app.AlertDialog error = waitForDialog();
        assertEquals(null, main.getConfig(activity));
        StubServer.start();
        click(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> main.getConfig(activity) != null);
    }

    @Test
    public void aFailedRegistrationSaysSoAndStartUpStopsWaiting() throws Exception {
        // Without a stored login, the guest registration itself fails. The latch's count then
        // reaches zero, so start-up stops waiting instead of blocking.
        StubServer.stop();
        Robolectric.buildActivity(main.class).setup();
        android.app.AlertDialog error = waitForDialog();
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().startsWith("The server could not be reached."));
        assertEquals(0, main.getLatch().getCount());
        StubServer.start();
    }

    @Test
    public void loginStartsThePushServiceAndBindsItsToken() {
        startHome();
        // haveSend turns true once the token is bound, and only then is the started service
        // checked.
        waitFor(() -> main.getSpUtil().getBoolean("haveSend"));
        assertEquals(TuisongService.class.getName(), shadowOf((android.app.Application) app).getNextStartedService().getComponent().getClassName());
    }
}

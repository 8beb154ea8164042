package cn.zhui.client2951328;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.ItemGroup;

/**
 * Runs the app against the stand-in server: each test starts from a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Context app;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void fresh() {
        // Static login state outlives a test, so it is reset here to start each test logged out.
        app = RuntimeEnvironment.getApplication();
        AppConfig.loginStr = "";
        main.registered = false;
    }

    /** Idles the main looper until the condition holds, while worker threads run. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 20000 ms.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles first so UI work posted by worker threads runs before the check; the 20 ms
            // sleep lets those threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher and waits until its home is shown. */
    protected main startHome() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The home is ready once its config has loaded.
        waitFor(() -> main.getConfig(activity) != null);
        return activity;
    }

    /** Taps the home group of this title and starts the screen it opens. */
    protected static <T extends Activity> T openFromHome(main home, String title) {
        tapGroup(home, title);
        return startNext(home);
    }

    /** Starts the activity that the given one asked to start last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) {
        Intent intent = nextStarted(from);
        try {
            // The started class is read from the intent, so the caller's T must match it or the
            // cast fails at use.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one (an open task fetches first) and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued; get then removes it so the next call sees a later start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a message dialog (not a loading spinner) to show. */
    protected static AlertDialog waitForDialog() {
        // ProgressDialog is an AlertDialog subclass, so it has to be excluded explicitly.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button and lets its listener run. */
    protected static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idles so work the button listener posts runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void storeLogin(String loginStr) {
        app.getSharedPreferences("login", 0).edit().putString("loginstr", loginStr).commit();
    }

    /** Taps the home group of the given title (a group of one item opens that item). */
    protected static void tapGroup(main activity, String title) {
        // Titles must match exactly; with no match the test fails.
        for (int i = 0; i < main.getConfig(activity).groups.size(); i++) {
            if (((ItemGroup) main.getConfig(activity).groups.get(i)).title.equals(title)) {
                ((ListView) activity.findViewById(R.id.main_groups)).performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no group " + title);
    }

    /** Waits for the activity that the given one starts, and runs it. */
    protected static <T extends Activity> T next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from);
    }

    /** Hands a finished activity's result to the one that started it. */
    protected static void giveBack(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        // Results are not delivered automatically here, so the child's intent, code and data are
        // passed to the parent by hand.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

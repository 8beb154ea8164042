/*
 * Drives the browser screen (InnerWebView), HtmlModeActivity and the PhoneGap container through
 * Robolectric shadows, calling their WebViewClient, WebChromeClient and download listener
 * directly. It then checks the activities they start, the dialogs and toasts they show, and which
 * buttons are visible. Screens come either from named home cells via openFromHome or from open,
 * which launches a hand-built ActionItem. The action types used here map 30 to the browser, 31 to
 * HTML mode and 32 to the hybrid container. The touch helper drains the main looper after each
 * event so that UI changes posted by the touch are visible to the next assertion.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2951328.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.HttpClient;

/** The embedded browser, HTML mode and the hybrid container, opened from the home's "Web" group. */
public class WebTest extends AppTest {

    /** Opens the screen of the tapped item. */
    private static <T extends Activity> T open(int type, String param) {
        // The item is launched from a bare Activity set up for this purpose. startNext then
        // returns the activity the launcher started, typed by the caller's variable, so open(32,
        // ...) yields the PhoneGap container.
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        Activity from = Robolectric.setupActivity(Activity.class);
        ActionItemLauncher.launch(from, item, null);
        return startNext(from);
    }

    private static void touch(View v, int action) {
        // Each event lands at (10, 10) with down and event times of 0. Idling the looper
        // afterwards lets handlers posted by the touch run before the caller asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBrowserFollowsThePageLinksAndGoesBackThroughItsHistory() throws Exception {
        InnerWebView view = (InnerWebView) ((BaseActivity) openFromHome(startHome(), "Browser")).touchLayer.getChildAt(0);
        WebView web = view.webView;
        String first = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18086/web/Page.aspx?ID=1", first);
        // The page's HTML is fetched separately with HttpClient to find its first link, whose
        // relative path is prefixed with the host to form the second URL.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(HttpClient.request(app, first, 0, false, false));
        assertTrue(link.find());
        String second = "http://127.0.0.1:18086" + link.group(1);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Telling the client the first page was visited makes the view's back history start there.
        client.doUpdateVisitedHistory(web, first, false);
        // Web links load in the view; app links don't.
        assertFalse(client.shouldOverrideUrlLoading(web, second));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18086/content/Action.aspx?Index=0"));
        client.doUpdateVisitedHistory(web, second, false);
        // The shadow's history entry gives the view a page to go back to. onPageFinished then
        // copies the web view's title to the activity.
        shadowOf(web).pushEntryToHistory(second);
        client.onPageFinished(web, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getTitle(), view.context.getTitle());
        // The first back press returns to the first page. After the client records that page
        // again, the second back press has nowhere to go and finishes the activity.
        view.goback.performClick();
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        client.doUpdateVisitedHistory(web, first, false);
        view.goback.performClick();
        assertTrue(view.context.isFinishing());
        // A load error with code -2 shows its description as a toast once the looper runs.
        client.onReceivedError(web, -2, "Host not found", second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Host not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBrowserAnswersFileChoosersAlertsDownloadsAndItsToolbarButton() {
        BaseActivity activity = open(30, "/web/Page.aspx?ID=1");
        InnerWebView view = (InnerWebView) activity.touchLayer.getChildAt(0);
        WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
        // A one-element array lets the anonymous callback store the chosen URIs, since inner
        // classes can only capture effectively final locals.
        final Uri[][] chosen = new Uri[1][];
        chrome.onShowFileChooser(view.webView, new ValueCallback<Uri[]>() {
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        // The chooser is started for result with request code 1. The picture URI in the result's
        // data reaches the callback, and the pending upload callback is cleared afterwards.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picture = Uri.parse("content://pictures/1");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, chosen[0][0]);
        assertNull(view.mUploadMessage);

        // The alert message becomes a dialog's text, and the dialog's negative button closes it.
        chrome.onJsAlert(view.webView, "", "Sent", new android.webkit.JsResult(null) {
        });
        assertEquals("Sent", ((TextView) waitForDialog().findViewById(android.R.id.message)).getText().toString());
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);

        String pdf = "http://127.0.0.1:18086/files/catalogue.pdf";
        // A download asks first, and the positive answer opens the file's URL with ACTION_VIEW.
        shadowOf(view.webView).getDownloadListener().onDownloadStart(pdf, "", "", "application/pdf", 10);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent viewPdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewPdf.getAction());
        assertEquals(pdf, viewPdf.getDataString());

        // A tap on the floating button brings the toolbar; its hide button the floating buttons.
        touch(view.menu, MotionEvent.ACTION_DOWN);
        touch(view.menu, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        assertEquals(View.GONE, view.goback.getVisibility());
        view.findViewById(R.id.inner_web_hide).performClick();
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.menu.getVisibility());
    }

    @Test
    public void htmlModeShowsTheAppUnderItsOverlayWithTheStartIconAndFloatingButtons() {
        HtmlModeActivity activity = openFromHome(startHome(), "Web app");
        waitFor(() -> HtmlModeActivity.getIconView(activity).getDrawable() != null);
        // HTML mode for this item loads page 3 and keeps an overlay over it until the web view is
        // first touched.
        assertEquals("http://127.0.0.1:18086/web/Page.aspx?ID=3", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, HtmlModeActivity.getOverlayView(activity).getVisibility());
        touch(activity.webView, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, HtmlModeActivity.getOverlayView(activity).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getTitleBar(activity).getVisibility());
        assertEquals("Web shop", ((TextView) HtmlModeActivity.getTitleBar(activity)).getText().toString());
        // The start icon opens its action and goes.
        HtmlModeActivity.getIconView(activity).performClick();
        assertEquals("News", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
        assertEquals(View.GONE, HtmlModeActivity.getIconView(activity).getVisibility());

        View back = HtmlModeActivity.getBackButton(activity);
        // While the web view can go back, a tap on the back button calls goBack exactly once
        // instead of leaving.
        shadowOf(activity.webView).setCanGoBack(true);
        touch(back, MotionEvent.ACTION_DOWN);
        touch(back, MotionEvent.ACTION_UP);
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        // At the first page back asks to leave the app; cancel stays.
        shadowOf(activity.webView).setCanGoBack(false);
        touch(back, MotionEvent.ACTION_DOWN);
        touch(back, MotionEvent.ACTION_UP);
        AlertDialog exit = waitForDialog();
        assertEquals(app.getString(R.string.exit_message), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // Collapse responds to a touch pair like back does, while expand is a plain click;
        // together they toggle the back button between GONE and VISIBLE.
        touch(HtmlModeActivity.getCollapseButton(activity), MotionEvent.ACTION_DOWN);
        touch(HtmlModeActivity.getCollapseButton(activity), MotionEvent.ACTION_UP);
        assertEquals(View.GONE, back.getVisibility());
        HtmlModeActivity.getExpandButton(activity).performClick();
        assertEquals(View.VISIBLE, back.getVisibility());
        // A drag of the buttons is no tap: lifting after it leaves them shown.
        View collapse = HtmlModeActivity.getCollapseButton(activity);
        touch(collapse, MotionEvent.ACTION_DOWN);
        // The move goes 50 px down from the down point, and the up then lands back at (10, 10).
        // The buttons still stay shown, so the movement between down and up is what cancels the
        // tap.
        collapse.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 60, 0));
        touch(collapse, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void htmlModeOfAnUnknownAppShowsTheServersMessage() {
        ActionItem item = new ActionItem();
        // No action type is set; the activity is built directly with the item as its extra, for an
        // app id the backend does not know.
        item.actionParam = "9";
        Intent intent = new Intent(app, HtmlModeActivity.class).putExtra("ActionItem", item);
        Robolectric.buildActivity(HtmlModeActivity.class, intent).setup();
        assertEquals("There is no web app 9", ((TextView) waitForDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theHybridContainerShowsItsSplashThenOpensTheUrlWithItsPlugin() {
        PhoneGap gap = openFromHome(startHome(), "Hybrid app");
        waitFor(() -> PhoneGap.getIconView(gap) != null && PhoneGap.getIconView(gap).getDrawable() != null);
        View splash = PhoneGap.getSplashLayout(gap);
        // The splash background is the opaque colour 0xff2060a0, and no appView exists while the
        // splash is up.
        assertEquals(0xff2060a0, ((ColorDrawable) splash.getBackground()).getColor());
        assertNull(gap.appView);
        // The splash's icon opens the splash's action and ends the splash.
        PhoneGap.getIconView(gap).performClick();
        assertEquals(30, ((ActionItem) shadowOf(gap).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
        assertEquals(View.GONE, splash.getVisibility());
        waitFor(() -> gap.appView != null && shadowOf(gap.appView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18086/web/Page.aspx?ID=3", shadowOf(gap.appView).getLastLoadedUrl());
        // The plugin call passes the plugin name, the action "launch", callback id "1" and a JSON
        // array with one item of action type 31, which opens HtmlModeActivity.
        gap.appView.pluginManager.exec("PhoneGapZhuiPlugin", "launch", "1", "[{\"ActionType\": 31, \"ActionParam\": \"1\"}]");
        assertEquals(HtmlModeActivity.class.getName(), shadowOf(gap).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSplashHidesItselfAfterItsDelay() {
        PhoneGap gap = open(32, "/web/Page.aspx?ID=3");
        waitFor(() -> PhoneGap.getIconView(gap) != null && PhoneGap.getIconView(gap).getDrawable() != null);
        assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(gap).getVisibility());
        // The hide is timed once the icon is in; the clock runs on until the page opens.
        waitFor(() -> {
            // Each poll advances the main looper's clock by 500 ms, so both the delayed hide and
            // the page opening come due without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return gap.appView != null;
        });
        assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());
    }
}

/*
 * Exercises ContentShowView, which renders backend articles as HTML data in a web view. The tests
 * cover paged articles that append their next page, in-app links that build back and forward
 * history, and action links that start other screens. They also cover failure dialogs with retry,
 * floating buttons driven by touches, the options menu and download prompts. Settings in the
 * "htmlshow" preferences change the generated HTML and the text zoom. Helpers open the first home
 * cell, read the last loadDataWithBaseURL payload and ask the web view client whether it takes
 * over a URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.main;
import cn.zhui.client2951328.view.ContentShowView;
import stubserver.StubServer;

public class ContentPageTest extends AppTest {
    private static final String CONTENT = "http://127.0.0.1:18086/content/";

    private BaseActivity openNews() {
        main home = startHome();
        GridView grid = home.findViewById(R.id.main_grid);
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        // The grid has no child views until it is measured and laid out, so the 480x800 pass comes
        // before clicking the first cell, the News article.
        grid.getChildAt(0).performClick();
        return startNext(home);
    }

    private static ContentShowView content(BaseActivity activity) {
        return (ContentShowView) activity.touchLayer.getChildAt(0);
    }

    private static String html(ContentShowView view) {
        // Content is loaded with loadDataWithBaseURL, so the shadow's last data payload is the
        // generated page.
        return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    private static boolean follow(ContentShowView view, String url) {
        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(view.webView, url);
    }

    private static AlertDialog waitForChoice(AlertDialog before) {
        // Accepts only a newly shown AlertDialog that is not a ProgressDialog, since a
        // ProgressDialog is itself an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPagedArticleOpensFromHomeAndAppendsItsNextPages() {
        // NoOptimize=1 keeps the width rule out of the HTML, and NightMode adds a black
        // background. Both are set before the page opens so that the first render uses them.
        app.getSharedPreferences("htmlshow", 0).edit().putInt("NoOptimize", 1).putBoolean("NightMode", true).commit();
        BaseActivity page = openNews();
        assertEquals("News", page.getTitle());
        ContentShowView view = content(page);
        assertTrue(html(view).contains("Part one") && html(view).contains("background:#000"));
        assertFalse(html(view).contains("max-width"));
        // Clearing NoOptimize before the next page shows the setting is read on each load. The
        // HTML after the append carries max-width of screenWidth minus 40, e.g. 440px on a 480 px
        // screen.
        app.getSharedPreferences("htmlshow", 0).edit().putInt("NoOptimize", 0).commit();
        view.next.performClick();
        waitFor(() -> html(view).contains("Part two"));
        assertTrue(html(view).contains("Part one"));
        assertTrue(html(view).contains("max-width:" + (page.screenWidth - 40) + "px"));
        view.next.performClick();
        waitFor(() -> html(view).contains("Part three"));
        // After the third part there is no further page, so the next button is hidden.
        assertEquals(View.GONE, view.next.getVisibility());
    }

    @Test
    public void linksReloadBackendPagesIntoTheHistoryAndLaunchActions() {
        BaseActivity page = openFromHome(startHome(), "Links and downloads");
        ContentShowView view = content(page);
        // A backend Page.aspx link is taken over and loaded in-app, the title becomes Contact and
        // the history grows to two entries. Back and forward move between the two entries,
        // dropping the size to one and raising it to two again.
        assertTrue(follow(view, CONTENT + "Page.aspx?SourceID=contact"));
        waitFor(() -> html(view).contains("Write to us"));
        assertEquals("Contact", page.getTitle());
        assertEquals(2, view.historyback.size());
        view.goback.performClick();
        waitFor(() -> html(view).contains("Read the news"));
        assertEquals(1, view.historyback.size());
        view.forward.performClick();
        waitFor(() -> html(view).contains("Write to us"));
        assertEquals(2, view.historyback.size());
        view.goback.performClick();
        waitFor(() -> html(view).contains("Read the news"));

        // Action.aspx?Index=0 starts the News screen. ActionGroup.aspx?GroupID=0 starts About with
        // a two-item group in its InnerItem extra.
        follow(view, CONTENT + "Action.aspx?Index=0");
        assertEquals("News", ((BaseActivity) startNext(page)).getTitle());
        follow(view, CONTENT + "ActionGroup.aspx?GroupID=0");
        BaseActivity about = startNext(page);
        assertEquals("About", about.getTitle());
        assertEquals(2, ((InnerItem) about.getIntent().getSerializableExtra("InnerItem")).group.items.size());

        // An outside URL is left to the web view, and recording its visit pushes a history entry
        // marked orgUrl. A load error then shows its description as a toast.
        assertFalse(follow(view, "https://www.example.org/"));
        shadowOf(view.webView).getWebViewClient().doUpdateVisitedHistory(view.webView, "https://www.example.org/", false);
        assertTrue(((HistoryEntry) view.historyback.peek()).orgUrl);
        shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -2, "Host not found", "https://www.example.org/");
        waitFor(() -> "Host not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedPageOffersItsActionsAndRetriesAndAFailedRequestOffersARetry() {
        BaseActivity page = openFromHome(startHome(), "Links and downloads");
        ContentShowView view = content(page);
        follow(view, CONTENT + "Page.aspx?SourceID=archive");
        // A missing page gives a dialog titled with the backend's reason and three entries. The
        // third entry repeats the load, and the first entry of the repeat dialog opens News.
        AlertDialog choice = waitForChoice(null);
        assertEquals("There is no page 1 of archive", shadowOf(choice).getTitle());
        assertEquals(3, shadowOf(choice).getItems().length);
        shadowOf(choice).clickOnItem(2);
        AlertDialog again = waitForChoice(choice);
        shadowOf(again).clickOnItem(0);
        assertEquals("News", ((BaseActivity) startNext(page)).getTitle());

        StubServer.stop();
        follow(view, CONTENT + "Page.aspx?SourceID=contact");
        AlertDialog error = waitForChoice(again);
        // With the server stopped, a link yields a dialog whose message starts with the
        // serveronline string. Its positive button retries once the server is back.
        assertTrue(shadowOf(error).getMessage().toString().startsWith(page.getString(R.string.serveronline)));
        // The test method declares no checked exceptions, so a failed restart is rethrown as an
        // AssertionError.
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        click(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> html(view).contains("Write to us"));

        // A page that fails to open shows the backend's reason.
        ActionItem missing = new ActionItem();
        missing.actionType = 1;
        missing.sourceId = "archive";
        // Launching type 1 with the same missing sourceId from outside the view shows the same
        // reason, and waiting past the error dialog ensures this is a new one.
        ActionItemLauncher.launch(page, missing, null);
        assertEquals("There is no page 1 of archive", shadowOf(waitForChoice(error)).getTitle());
    }

    @Test
    public void touchesShowTheFloatingButtonsAndTheMenuOpensTheOriginalAndSetsTheTextSize() {
        BaseActivity page = openNews();
        ContentShowView view = content(page);
        // A touch down at (10, 100) shows the floating buttons and leaves the toolbar hidden. A
        // move to x=60, 50 px right of the down point, turns the touch layer's swipe on, and a
        // move to x=5 turns it off.
        view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.goback.getVisibility());
        view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 100, 0));
        assertTrue(page.touchLayer.swipeEnabled);
        view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 100, 0));
        assertFalse(page.touchLayer.swipeEnabled);
        view.menu.performClick();
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());

        RoboMenu menu = new RoboMenu(page);
        // onPrepareOptionsMenu fills the RoboMenu so that items can be found by title. Open in
        // browser views the article's original address, and item 2 of Text size stores
        // TextAppearance_Large and sets the text zoom to 140.
        page.onPrepareOptionsMenu(menu);
        menu.findMenuItem("Open in browser").click();
        assertEquals("https://www.example.org/news", shadowOf(page).getNextStartedActivity().getDataString());
        menu.findMenuItem("Text size").click();
        shadowOf(waitForChoice(null)).clickOnItem(2);
        assertEquals(android.R.style.TextAppearance_Large, app.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
        assertEquals(140, view.webView.getSettings().getTextZoom());

        // A screen opened from the page that comes back OK reloads it.
        page.startActivityForResult(new Intent(page, BaseActivity.class), 60234);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(view.webView).getReloadInvocations());
    }

    @Test
    public void aDownloadLinkAsksFirst() {
        BaseActivity page = openFromHome(startHome(), "Links and downloads");
        WebView web = content(page).webView;
        String url = "http://127.0.0.1:18086/files/catalogue.pdf";
        // The first prompt is declined, so nothing starts. The second is accepted and starts an
        // activity with the file's URL as its data.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(url, shadowOf(page).getNextStartedActivity().getDataString());
    }
}

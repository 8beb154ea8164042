/*
 * Robolectric tests of module pages. A page opens from a home group whose Intent carries a
 * ModulePage, and ModulePageView either draws it as blocks in a ModulePageLayout or shows it as
 * HTML in its web view. The tests check the block count and content, the intents that block items
 * start, how the gallery and swipes drive the side menu through touchLayer, how web links and
 * downloads are handled, and how failed loads offer status actions, a retry and an exit. Block
 * lookups first lay the layout out at 480 px width. Tests that clear AppConfig.loginStr or stop
 * StubServer set them back before they finish, the reload test through a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.ImageViewerActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.component.ImgTxtButton;
import cn.zhui.client2951328.component.LayoutImageView;
import cn.zhui.client2951328.component.ModulePageLayout;
import cn.zhui.client2951328.component.MyGallery;
import cn.zhui.client2951328.main;
import cn.zhui.client2951328.view.ModulePageView;
import stubserver.StubServer;

public class ModulePageTest extends AppTest {

    /** Taps the home group of a module page and opens the page that its task loaded. */
    private static BaseActivity openModule(main home, String title) {
        // The page's task loads before the start, so the test waits until an Intent is queued and
        // then checks that its "ModulePage" extra is a ModulePage.
        tapGroup(home, title);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(shadowOf(home).peekNextStartedActivity().getSerializableExtra("ModulePage") instanceof ModulePage);
        BaseActivity page = next(home);
        // Idles the main looper so the new page's posted work has run before the caller reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ModulePageView pageView(BaseActivity activity) {
        return (ModulePageView) activity.touchLayer.getChildAt(0);
    }

    /** A drag by (dx, dy) that starts on the page's header block. */
    private static void swipe(BaseActivity activity, View header, float dx, float dy) {
        int[] at = new int[2];
        header.getLocationInWindow(at);
        // The drag starts 10 px inside the edge it moves away from, so a right drag starts at the
        // left edge, and at half the header's height, so the whole drag stays over the header.
        float x = at[0] + (dx > 0 ? 10 : header.getWidth() - 10), y = at[1] + header.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Five events 10 ms apart: DOWN at i=0, MOVE for i=1 to 3 at a third of the distance each,
        // and UP at i=4, clamped to the full distance. With dx=150, x moves by 50, 100 and 150,
        // and the UP stays at 150.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 3) / 3f;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x + dx * f, y + dy * f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View block(ModulePageLayout layout, int i) {
        // The height is left unspecified so that every block gets laid out, not only those inside
        // a screen height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        layout.layout(0, 0, 480, layout.getMeasuredHeight());
        View view = layout.getChildAt(i);
        // A block with a header wraps its content in contentLayout, so the first child inside that
        // is returned instead of the header view.
        return view instanceof ItemHeaderView ? ((ViewGroup) ((ItemHeaderView) view).contentLayout).getChildAt(0) : view;
    }

    @Test
    public void theShowcaseDrawsItsBlocksAndTheirItemsOpenTheirActions() {
        BaseActivity activity = openModule(startHome(), "Showcase");
        ModulePageView view = pageView(activity);
        ModulePageLayout layout = ModulePageView.getRenderer(view);
        assertEquals(View.VISIBLE, ModulePageView.getContentView(view).getVisibility());
        // The background is set only after its image has loaded.
        waitFor(() -> ModulePageView.getContentView(view).getBackground() instanceof android.graphics.drawable.BitmapDrawable);
        // The page draws 11 blocks, and child 2 has the header "Categories".
        assertEquals(11, layout.getChildCount());
        assertEquals("Categories", ((ItemHeaderView) layout.getChildAt(2)).titleView.getText().toString());
        assertEquals("Spring collection", ((TextView) block(layout, 0).findViewById(R.id.module_header_title)).getText().toString());

        // While the gallery is touched the side menu's swipe is locked.
        MyGallery gallery = ((GalleryPageView) block(layout, 1)).gallery;
        // Each event goes to the gallery first and then to the activity: swiping is off after DOWN
        // and on again after UP.
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, 10, 10, 0);
            gallery.dispatchTouchEvent(event);
            activity.dispatchTouchEvent(event);
            assertEquals(action == MotionEvent.ACTION_UP, activity.touchLayer.swipeEnabled);
        }
        // A swipe left or a vertical drag leaves the side menu closed; a swipe right opens it.
        View header = layout.getChildAt(0);
        // Idles first so the layout has settled before the event coordinates are read.
        shadowOf(Looper.getMainLooper()).idle();
        swipe(activity, header, -150, 0);
        swipe(activity, header, 0, 150);
        // Zero delta: neither the left swipe nor the vertical drag may move the layer at all.
        assertEquals(0, activity.touchLayer.getTranslationX(), 0);
        swipe(activity, header, 150, 0);
        // The opening is animated, so the test waits for the translation instead of reading it at
        // once.
        waitFor(() -> activity.touchLayer.getTranslationX() > 0);
        swipe(activity, header, -150, 0);
        waitFor(() -> activity.touchLayer.getTranslationX() == 0);

        // Grid of three columns, square cells; the third borrows its source's cover.
        AbsListView grid = ((GridPageView) block(layout, 2)).gridView;
        ImageView cell = grid.getChildAt(2).findViewById(R.id.option_row_icon);
        // The cell side is a third of the screen width; for example, a width of 480 gives 160,
        // which must appear as both the w and h values of the image URL.
        int side = activity.screenWidth / 3;
        assertEquals(side, cell.getLayoutParams().height);
        assertEquals("http://127.0.0.1:18086/img/photo3.png?w=" + side + "&h=" + side, cell.getTag());
        // Item 1 of the grid opens "About".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("About", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);

        ListView list = ((ListPageView) block(layout, 3)).listView;
        assertEquals("Open daily from nine to six", ((TextView) list.getChildAt(0).findViewById(R.id.text_card_subtitle)).getText().toString());
        // Row 1 has no image, so its image view is gone.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.text_card_image).getVisibility());
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("News", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);

        ViewGroup buttons = (ViewGroup) block(layout, 8);
        ImgTxtButton home = (ImgTxtButton) buttons.getChildAt(0);
        // Calls the focus listener directly; gaining focus must switch the label, found by the tag
        // "mText", to the focused text colour.
        home.getOnFocusChangeListener().onFocusChange(home, true);
        assertEquals(activity.getResources().getColor(R.color.button_text_focused), ((TextView) home.findViewWithTag("mText")).getCurrentTextColor());
        home.performClick();
        assertEquals(main.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The second picture of the picture block opens its source in the viewer.
        LayoutImageView images = (LayoutImageView) block(layout, 10);
        ((ViewGroup) images.getChildAt(0)).getChildAt(1).performClick();
        Intent viewer = nextStarted(activity);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the picture's source as SourceID 2.
        assertEquals(2, viewer.getIntExtra("SourceID", 0));
    }

    @Test
    public void theNoticeShowsItsHtmlSendsLinksOutAndAsksBeforeADownload() {
        BaseActivity activity = openModule(startHome(), "Notice board");
        WebView web = ModulePageView.getWebView(pageView(activity));
        // A notice page shows the web view and hides the block content view.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, ModulePageView.getContentView(pageView(activity)).getVisibility());
        // The HTML is loaded as data against the server's base URL, not from a URL of its own.
        assertEquals("http://127.0.0.1:18086", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("closes early on Friday"));

        // A tel: link is taken over and handed to another activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100"));
        assertEquals("tel:5550100", nextStarted(activity).getDataString());
        // With no app for the link (a tablet without a phone), the tap is kept and nothing starts.
        shadowOf((android.app.Application) app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:5550100"));
        shadowOf((android.app.Application) app).checkActivities(false);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // An http link is not taken over, so the web view loads it itself.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18086/files/banner.html"));
        // A link to an action group opens the group's first action.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18086/content/ActionGroup.aspx?GroupID=0"));
        assertEquals("About", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
        // A link to the group itself opens it once.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:0"));
        assertEquals("About", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
        // Half a second of wall-clock time passes before the check, so a delayed duplicate start
        // would have shown up.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        String url = "http://127.0.0.1:18086/files/catalogue.pdf";
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        AlertDialog dialog = waitForDialog();
        // The download asks first with this message; the negative button starts nothing, and the
        // positive one views the URL.
        assertEquals("Download this file?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent download = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
    }

    @Test
    public void theMembersPageWantsALoginAndItsStatusOffersTheActionsAndARetry() {
        main home = startHome();
        // The login is saved and cleared, so the group's open is refused.
        String login = AppConfig.loginStr;
        AppConfig.loginStr = "";
        tapGroup(home, "Members' corner");
        // The failed open offers its status's action.
        AlertDialog refused = waitForDialog();
        assertEquals("Log in to see this page", shadowOf(refused).getTitle().toString());
        // The refused open lists just one action.
        assertEquals(1, refused.getListView().getAdapter().getCount());
        shadowOf(refused).clickOnItem(0);
        assertEquals("Account centre", ((ActionItem) nextStarted(home).getSerializableExtra("ActionItem")).title);
        // Lets delayed main-looper work from the refused open finish before the second open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        AppConfig.loginStr = login;
        BaseActivity activity = openModule(home, "Members' corner");
        ModulePageView view = pageView(activity);
        // Once the login is set back, the page opens with a single block.
        assertEquals(1, ModulePageView.getRenderer(view).getChildCount());
        // Logged out meanwhile, a refresh gets the failed status: its action, then a retry.
        AppConfig.loginStr = "";
        shadowOf(activity).clickMenuItem(R.string.refresh);
        AlertDialog status = waitForDialog();
        // A refresh that fails lists two entries: the status action first, then the retry.
        assertEquals(2, status.getListView().getAdapter().getCount());
        assertEquals("Account centre", status.getListView().getAdapter().getItem(0).toString());
        // Loading has ended even though the refresh failed.
        assertFalse(ModulePageView.isLoading(view));
        // The login is set back before item 1 is tapped, so the retry succeeds and the page still
        // has one block.
        AppConfig.loginStr = login;
        shadowOf(status).clickOnItem(1);
        waitFor(() -> ModulePageView.getData(view).status.success && !ModulePageView.isLoading(view));
        assertEquals(1, ModulePageView.getRenderer(view).getChildCount());
        // The same dialog's item 0 still opens its action, of type 260.
        shadowOf(status).clickOnItem(0);
        assertEquals(260, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void aFailedReloadOffersRetryAndExit() throws Exception {
        BaseActivity activity = openModule(startHome(), "Showcase");
        ModulePageView view = pageView(activity);
        StubServer.stop();
        // The finally block starts the server again even when an assertion fails, so later tests
        // can still reach it.
        try {
            shadowOf(activity).clickMenuItem(R.string.refresh);
            AlertDialog error = waitForDialog();
            // With the server stopped, a refresh shows a dialog titled "Error".
            assertEquals("Error", shadowOf(error).getTitle().toString());
            StubServer.start();
            click(error, DialogInterface.BUTTON_POSITIVE);
            // The retry is done only once loading has ended and all 11 blocks are drawn again.
            waitFor(() -> !ModulePageView.isLoading(view) && ModulePageView.getRenderer(view).getChildCount() == 11);
            StubServer.stop();
            shadowOf(activity).clickMenuItem(R.string.refresh);
            // The negative button of a second failed refresh finishes the activity.
            click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
            assertTrue(activity.isFinishing());
        } finally {
            StubServer.start();
        }
    }
}

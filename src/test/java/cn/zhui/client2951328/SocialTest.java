/*
 * Screens open either from the home or by building BaseActivity with an ActionItem, whose viewType
 * or actionType chooses the view and whose actionParam carries the request's query. The screen's
 * view is the first child of the activity's touch layer, and tests read its parts through static
 * accessors. Failures are forced by stopping StubServer or by setting AppConfig.loginStr to
 * "unknown", and both are restored before the test ends. waitLater moves the main looper's clock
 * forward on each poll, for screens that post delayed work.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2951328.view.PersonDetailPageView;
import cn.zhui.client2951328.view.WeShopFriendDynamicView;
import cn.zhui.client2951328.view.WeShopUserInfoView;
import cn.zhui.client2951328.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DynamicItem;
import unnamed.DynamicResult;
import unnamed.HtmlPageInfo;
import unnamed.TextItem;

/**
 * Post detail, person page, friends' dynamics, messages and the user centre, from the home.
 */
public class SocialTest extends AppTest {

    /**
     * Builds, creates, starts and resumes a BaseActivity for the given intent and returns it.
     */
    private static BaseActivity host(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Opens a page directly: the ActionItem holds the view type and request parameters, and the
     * HtmlPageInfo carries a status that reports success.
     */
    private BaseActivity page(int viewType, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.viewType = viewType;
        item.actionParam = param;
        return host(new Intent(app, BaseActivity.class).putExtra("ActionItem", item)
                .putExtra("HtmlPageInfo", new HtmlPageInfo("{\"StatusInfo\": {\"Success\": true}}")));
    }

    /**
     * The hosted screen view is the first child of the activity's touch layer.
     */
    private static View content(BaseActivity activity) {
        return activity.touchLayer.getChildAt(0);
    }

    /** Waits while the clock runs on, for the posts that the screens delay. */
    private static void waitLater(BooleanSupplier condition) {
        // Each poll advances the main looper by 500 ms before checking the condition, so runnables
        // posted with a delay get to run between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void postShowsItsHtmlAndLoadsItsTabsPageByPage() {
        // The post loads four rows, its body goes into the web view at the top of the header, and
        // its title becomes the activity title.
        BaseActivity activity = openFromHome(startHome(), "Post");
        WeiboDetailPageView view = (WeiboDetailPageView) content(activity);
        ListView list = WeiboDetailPageView.getListView(view);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertTrue(shadowOf((android.webkit.WebView) ((ViewGroup) view.getChildAt(0)).getChildAt(0))
                .getLastLoadDataWithBaseURL().data.contains("Our first shop opened today."));
        assertEquals("Opening day", activity.getTitle());
        assertEquals("Ann: Congratulations!", list.getAdapter().getItem(0).toString());
        // Row 3 is a TextItem that loads more: clicking it adds one comment as row 4, and the wait
        // also needs the progress dialog closed.
        assertTrue(list.getAdapter().getItem(3) instanceof TextItem);
        list.performItemClick(null, 3, 3);
        waitFor(() -> list.getAdapter().getCount() == 5 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ann: Yes, till six", list.getAdapter().getItem(4).toString());
        ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();
        // The second tab button replaces the rows with one non-text row, reports tab 2 and gives
        // the list an explicit height.
        waitFor(() -> list.getAdapter().getCount() == 1 && !(list.getAdapter().getItem(0) instanceof TextItem));
        assertEquals(2, WeiboDetailPageView.getCurrentTab(view));
        assertTrue(list.getLayoutParams().height > 0);
    }

    @Test
    public void aGonePostShowsTheStatusAndCanReloadAFailedRequestOffersRetryAndExit() throws Exception {
        // View type 3 with PostID=9 shows the "This page is gone" status dialog and clears the
        // loading flag.
        BaseActivity activity = page(3, "PostID=9");
        assertEquals("This page is gone", shadowOf(waitForDialog()).getTitle());
        WeiboDetailPageView view = (WeiboDetailPageView) content(activity);
        assertFalse(WeiboDetailPageView.isLoading(view));

        StubServer.stop();
        // With the server stopped, the error dialog's negative button reads btn_no and its
        // positive button retries. The wait skips progress dialogs until a new alert appears; the
        // retry fails too, and that alert's negative button finishes the screen.
        BaseActivity broken = page(3, "PostID=1");
        AlertDialog error = waitForDialog();
        assertEquals(activity.getString(R.string.btn_no), error.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        click(error, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(broken.isFinishing());
        StubServer.start();
    }

    @Test
    public void personShowsTheProfileAndItsButtonsCountsAndMoreOpenTheirActions() {
        // The person page fills name, signature, location, the second count and the third label.
        // Its primary button reads Message, the secondary one is disabled, and the list has one
        // row.
        BaseActivity activity = openFromHome(startHome(), "Person");
        PersonDetailPageView view = (PersonDetailPageView) content(activity);
        waitFor(() -> "Ann".contentEquals(PersonDetailPageView.getNameView(view).getText()));
        assertEquals("Tea and books", PersonDetailPageView.getSignatureView(view).getText().toString());
        assertEquals("Hangzhou", PersonDetailPageView.getLocationView(view).getText().toString());
        assertEquals("12", PersonDetailPageView.getSecondCount(view).getText().toString());
        assertEquals("Followers", PersonDetailPageView.getThirdLabel(view).getText().toString());
        assertEquals("Message", PersonDetailPageView.getPrimaryButton(view).getText().toString());
        assertFalse(PersonDetailPageView.getSecondaryButton(view).isEnabled());
        assertEquals(1, PersonDetailPageView.getListView(view).getAdapter().getCount());
        // More opens action type 241. The first stat block opens view type 3 only after a request,
        // so the test waits for the started activity; Message opens a thread of three messages.
        PersonDetailPageView.getMoreButton(view).performClick();
        assertEquals(241, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).actionType);
        PersonDetailPageView.getStatLayout1(view).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(3, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).viewType);
        PersonDetailPageView.getPrimaryButton(view).performClick();
        DynamicResult thread = (DynamicResult) nextStarted(activity).getSerializableExtra("Message");
        assertEquals(3, thread.messages.size());
    }

    @Test
    public void aGonePersonOffersItsActionsAndARetryThatLoadsAgain() throws Exception {
        // View type 301 with UID=9 offers a two-item list whose second item is Retry. Retrying
        // fails again with the same choice, and its first item starts main.
        BaseActivity activity = page(301, "UID=9");
        AlertDialog choice = waitForDialog();
        assertEquals(2, choice.getListView().getAdapter().getCount());
        assertEquals("Retry", choice.getListView().getAdapter().getItem(1));
        shadowOf(choice).clickOnItem(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != choice && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(main.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Back from a screen it opened, the page reloads through its callback.
        shadowOf(activity).callOnActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> PersonDetailPageView.isLoading((PersonDetailPageView) content(activity)) == false
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void friendsDynamicsLoadTheFirstPageThenEachFurtherPageOnceAtTheEnd() {
        // The first feed page holds 20 dynamics and the footer isn't marked all loaded yet.
        BaseActivity activity = openFromHome(startHome(), "Friends");
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) content(activity);
        ListView list = (ListView) view.getChildAt(1);
        waitLater(() -> WeShopFriendDynamicView.getDynamics(view).size() == 20);
        assertFalse(WeShopFriendDynamicView.getFooter(view).allLoaded);
        // Selecting the last row and laying the list out at 480 by 800 px brings it to its end,
        // which requests page 2.
        list.setSelection(19);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        // Page 2 has two items; the shared post that has no target is dropped.
        waitLater(() -> WeShopFriendDynamicView.getDynamics(view).size() == 21);
        // Page 2 brings the total to 21, marks the footer all loaded with the all_loaded text, and
        // row 20 reads "Ann shared Opening day".
        assertTrue(WeShopFriendDynamicView.getFooter(view).allLoaded);
        assertEquals(activity.getString(R.string.all_loaded), WeShopFriendDynamicView.getFooter(view).getText().toString());
        assertEquals("Ann shared Opening day", ((DynamicItem) list.getAdapter().getItem(20)).text);
        // Laid out again at a new height, with 3 s of clock passed, the page index stays 2: no
        // page is asked for after all are loaded.
        list.layout(0, 0, 480, 801);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, WeShopFriendDynamicView.getPageIndex(view));
        // Tapping the shared post opens it as view type 3.
        list.performItemClick(null, 20, 20);
        assertEquals(3, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).viewType);
    }

    @Test
    public void aFailedFeedLoadEndsTheLoadingAndTheNextScrollLoadsThatPage() {
        BaseActivity activity = openFromHome(startHome(), "Friends");
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) content(activity);
        ListView list = (ListView) view.getChildAt(1);
        TextView header = (TextView) view.getChildAt(0);
        waitLater(() -> WeShopFriendDynamicView.getDynamics(view).size() == 20);
        String login = AppConfig.loginStr;
        // A refresh with the "unknown" login fails, and the header goes back to the refresh text.
        AppConfig.loginStr = "unknown";
        header.performClick();
        waitLater(() -> activity.getString(R.string.refresh).contentEquals(header.getText()));
        list.setSelection(19);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        // The failed page-2 load puts the footer back to load_more; with the login restored, the
        // next layout at a new height loads page 2, giving 21 dynamics.
        waitLater(() -> activity.getString(R.string.load_more).contentEquals(WeShopFriendDynamicView.getFooter(view).getText()));
        AppConfig.loginStr = login;
        list.layout(0, 0, 480, 801);
        waitLater(() -> WeShopFriendDynamicView.getDynamics(view).size() == 21);
        assertEquals(2, WeShopFriendDynamicView.getPageIndex(view));
    }

    @Test
    public void messagesOpenTheThreadAndTheSellersAndAnUnknownUserShowsTheStatus() {
        main home = startHome();
        // The messages screen lists three conversations, the first reading "Ann: Hello!".
        BaseActivity activity = openFromHome(home, "Messages");
        ListView list = (ListView) content(activity);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Ann: Hello!", list.getAdapter().getItem(0));
        // The end of a purchase messages its seller.
        BaseActivity finish = openFromHome(home, "Purchase finished");
        ((ViewGroup) ((ViewGroup) finish.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
        // The purchase-finished button opens a thread whose first message is from the seller,
        // Corner shop.
        DynamicResult seller = (DynamicResult) nextStarted(finish).getSerializableExtra("Message");
        assertEquals("Corner shop", ((DynamicItem) seller.messages.get(0)).user.name);
        ActionItem item = new ActionItem();
        // Launching action type 240 for toUID=9 gets the status message "No such user".
        item.actionType = 240;
        item.actionParam = "&toUID=9";
        unnamed.ActionItemLauncher.launch(activity, item, null);
        assertEquals("No such user", shadowOf(waitForDialog()).getMessage());
    }

    @Test
    public void userCentreShowsTheUserAndOpensOrdersSettingsAndMessages() {
        BaseActivity activity = openFromHome(startHome(), "User centre");
        WeShopUserInfoView view = (WeShopUserInfoView) content(activity);
        // The user centre's body is the first child of the view's second child: child 1 shows the
        // name, which starts with guest, and child 0's tag is the avatar URL, ending with
        // w=70&h=0.
        LinearLayout body = (LinearLayout) ((ViewGroup) view.getChildAt(1)).getChildAt(0);
        waitFor(() -> ((TextView) body.getChildAt(1)).getText().toString().startsWith("guest"));
        waitFor(() -> body.getChildAt(0).getTag() != null);
        assertTrue(body.getChildAt(0).getTag().toString().endsWith("/img/login.png?w=70&h=0"));
        // The five order filters share the row's width.
        ViewGroup filters = (ViewGroup) body.getChildAt(3);
        // The looper is idled so the filter row gets laid out. The five filters then share its
        // width equally, and the last one ends at the row's right edge.
        shadowOf(Looper.getMainLooper()).idle();
        View refunds = filters.getChildAt(4);
        assertEquals(filters.getWidth(), refunds.getRight());
        assertEquals(filters.getChildAt(0).getWidth(), refunds.getWidth());
        // The first filter opens the orders with FilterType=3; body child 4 opens action type 262.
        filters.getChildAt(0).performClick();
        Intent orders = nextStarted(activity);
        assertEquals("FilterType=3", ((ActionItem) orders.getSerializableExtra("ActionItem")).actionParam);
        body.getChildAt(4).performClick();
        assertEquals(262, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).actionType);
        // Child 5 opens the options list with HideAccount false, child 2 an inbox of four
        // messages, and child 7 view type 301.
        body.getChildAt(5).performClick();
        Intent settings = nextStarted(activity);
        assertEquals(OptionListActivity.class.getName(), settings.getComponent().getClassName());
        assertFalse(settings.getBooleanExtra("HideAccount", true));
        body.getChildAt(2).performClick();
        DynamicResult inbox = (DynamicResult) nextStarted(activity).getSerializableExtra("Message");
        assertEquals(4, inbox.messages.size());
        body.getChildAt(7).performClick();
        assertEquals(301, ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).viewType);
        // Result code 10099 from the options list, which it returns on log-out, finishes the user
        // centre.
        shadowOf(activity).receiveResult(settings, 10099, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALoginTheUserCentreSaysSoAndTheFeedLoadsNothing() {
        ActionItem item = new ActionItem();
        item.actionType = 242;
        // No logIn call runs here, so action type 242 reports "Not logged in", and the positive
        // button closes that dialog.
        host(new Intent(app, BaseActivity.class).putExtra("ActionItem", item));
        AlertDialog dialog = waitForDialog();
        assertEquals("Not logged in", shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        item.actionType = 241;
        // Action type 241 without a login shows the refresh text in its header and loads no
        // dynamics.
        WeShopFriendDynamicView feed = (WeShopFriendDynamicView) content(host(new Intent(app, BaseActivity.class).putExtra("ActionItem", item)));
        assertEquals(app.getString(R.string.refresh), ((TextView) feed.getChildAt(0)).getText().toString());
        assertEquals(0, WeShopFriendDynamicView.getDynamics(feed).size());
    }

    @Test
    public void pullingTheUserCentreDownShowsTheHintAndReleasingItSlidesBack() {
        BaseActivity activity = openFromHome(startHome(), "User centre");
        WeShopUserInfoView view = (WeShopUserInfoView) content(activity);
        View header = WeShopUserInfoView.getHeaderView(view);
        int rest = ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin;
        // The drag goes from y=10 to y=260, that is 250 px. The header's top margin grows by half
        // of that, 125 px, and the refresh hint shows.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 260, 0));
        assertEquals(rest + 125, ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, WeShopUserInfoView.getRefreshHint(view).getVisibility());
        // On release the margin slides back to its rest value over time, so the test polls for it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 260, 0));
        waitFor(() -> ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin == rest);
    }
}

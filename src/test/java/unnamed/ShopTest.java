/*
 * Robolectric tests of the shop screens: the shop home's product list narrowed by category and
 * search, shop comments switched between all and the user's own, review pictures uploaded from a
 * picker, order lists filtered by state, the purchase-finished view, and payment results. Each
 * test opens its screen with open(), which passes an ActionItem of an action type and parameter,
 * or through the home screen. It then drives views by their child position and polls with waitFor
 * until the stub server's answers show in the views. logIn registers a user on the stub server and
 * keeps the returned login string in AppConfig.loginStr.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.PaylistActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.main;
import stubserver.StubServer;

public class ShopTest extends AppTest {

    /** The host, started for a tapped item of that action type and parameters. */
    private static <T extends Activity> T open(Class<T> type, int actionType, String param) {
        // The item travels in the Intent under the "ActionItem" extra, and setup() creates, starts
        // and resumes the activity before it is returned.
        ActionItem item = new ActionItem();
        item.actionType = actionType;
        item.actionParam = param;
        return Robolectric.buildActivity(type, new Intent().putExtra("ActionItem", item)).setup().get();
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the root view that the activity set as its
        // content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Logs in as a new user of that name. */
    private void logIn(String name) throws Exception {
        // Registers the name with the password "pw" through the UserReg.aspx call on the app's
        // base URL, and parses the answer with ApiResponse to get its login string.
        AppConfig.loginStr = new ApiResponse(HttpClient.request(app, AppConfig.getBaseUrl(app, "/passport/UserReg.aspx?UserName=" + name + "&PassWord=pw"), 0, false, true)).loginStr;
    }

    private static int rows(ListView list) {
        // A list with no adapter yet counts as empty, so waitFor can poll it before the first load
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void theShopHomeNarrowsItsProductsByCategoryAndSearch() {
        // Action type 501 opens the shop home for shop 1; the stub shop lists four products.
        BaseActivity activity = open(BaseActivity.class, 501, "ShopID=1");
        ListView products = activity.findViewById(R.id.wsh_products);
        waitFor(() -> rows(products) == 4);
        ExpandableListView categories = activity.findViewById(R.id.wsh_category_gl);
        TextView label = activity.findViewById(R.id.wsh_category);
        label.performClick();
        // Idling 500 ms lets the panel's showing finish before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wsh_category_select_result).getVisibility());
        // Header, Shirts (expanded: Striped, Plain), Hats: a leaf group picks its category.
        View hats = categories.getExpandableListAdapter().getGroupView(1, false, null, categories);
        // Flat positions are 0 header, 1 Shirts, 2 Striped, 3 Plain, 4 Hats, so position 4 with id
        // 1 is the Hats group, which has no children and leaves one product.
        categories.performItemClick(hats, 4, 1);
        waitFor(() -> rows(products) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, categories.getVisibility());
        // Open again: a child category picks itself.
        label.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Group 0, child 1 is Plain under Shirts; picking it gives two products and puts its name
        // on the label.
        categories.getExpandableListAdapter().getChildView(0, 1, false, null, categories).performClick();
        waitFor(() -> rows(products) == 2);
        assertEquals("Plain", label.getText().toString());
        ((TextView) activity.findViewById(R.id.wsh_search)).setText("blue");
        activity.findViewById(R.id.wsh_search_go).performClick();
        waitFor(() -> rows(products) == 1);
        assertEquals("Blue shirt  59.00", products.getAdapter().getItem(0));
    }

    @Test
    public void commentsSwitchBetweenAllAndMineAndRefresh() throws Exception {
        main home = startHome();
        logIn("alice");
        BaseActivity activity = openFromHome(home, "Shop comments");
        ViewGroup view = (ViewGroup) content(activity);
        // The view's children are 0 the all/mine switch, 1 refresh and 2 the list; all three shop
        // comments show first.
        ListView list = (ListView) view.getChildAt(2);
        waitFor(() -> rows(list) == 3);
        view.getChildAt(0).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("alice: Good shirts, fast delivery.", list.getAdapter().getItem(0).toString());
        // Refresh keeps showing mine.
        view.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> rows(list) == 1);
        // A guest has none of their own: the old rows stay and a toast says so.
        logIn("dave");
        // The switch was left on mine, so this click goes back to all three rows; the next one
        // asks for dave's own.
        view.getChildAt(0).performClick();
        waitFor(() -> rows(list) == 3);
        view.getChildAt(0).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.not_able_do), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(list));
    }

    @Test
    public void aFailedCommentLoadSaysSo() {
        StubServer.stop();
        try {
            // With the server stopped, action type 502 (shop comments) cannot load and must show
            // the serveronline message.
            open(BaseActivity.class, 502, "ShopID=1");
            AlertDialog dialog = waitForDialog();
            assertEquals(app.getString(R.string.serveronline), shadowOf(dialog).getMessage().toString());
        } finally {
            try {
                // Restarted in finally so that later tests have a server even when an assertion
                // fails; a failed start turns into an AssertionError.
                StubServer.start();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void eachChosenPictureUploadsAndARefusedOneIsMarked() throws Exception {
        // The picture is copied into the app's files folder so that Uri.fromFile can hand it over
        // as the picker's answer.
        File picture = new File(app.getFilesDir(), "review.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(java.nio.file.Files.readAllBytes(new File("stubs/server/img/shirt.png").toPath()));
        }
        BaseActivity activity = open(BaseActivity.class, 503, "OrderID=A1004");
        ListView slots = (ListView) ((ViewGroup) content(activity)).getChildAt(1);
        Intent chosen = new Intent().setData(Uri.fromFile(picture));
        // Not logged in: the backend refuses the picture.
        ((ViewGroup) content(activity)).getChildAt(0).performClick();
        // The click starts the picker; receiveResult answers that started intent with RESULT_OK
        // and the picture, and each answer fills the next slot.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        waitFor(() -> ((TextView) slots.getAdapter().getView(0, null, slots)).getText().toString().equals("Picture 1: the upload failed"));
        logIn("erin");
        ((ViewGroup) content(activity)).getChildAt(0).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        // The second pick fills slot 1, which reaches 100% once the upload goes through under
        // erin's login.
        waitFor(() -> ((TextView) slots.getAdapter().getView(1, null, slots)).getText().toString().equals("Picture 2: 100%"));
    }

    @Test
    public void myOrdersOpenFromHomeAndFilterByState() {
        main home = startHome();
        BaseActivity orders = openFromHome(home, "My orders");
        assertEquals(4, rows((ListView) content(orders)));
        ActionItem shipped = new ActionItem();
        // Action type 232 with FilterType=5 asks for the orders in one state; only the Sun hat
        // order awaits shipment.
        shipped.actionType = 232;
        shipped.actionParam = "FilterType=5";
        ActionItemLauncher.launch(home, shipped, null);
        BaseActivity filtered = startNext(home);
        ListView list = (ListView) content(filtered);
        assertEquals(1, rows(list));
        assertEquals("Sun hat  25.00  Awaiting shipment", list.getAdapter().getItem(0));
    }

    @Test
    public void theFinishViewLeadsHomeAndToTheOrdersAndEndsWithResult1() {
        main home = startHome();
        BaseActivity finish = openFromHome(home, "Purchase finished");
        ViewGroup view = (ViewGroup) content(finish);
        // Child 1 leads home, child 2 opens the order list for a result.
        view.getChildAt(1).performClick();
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        view.getChildAt(2).performClick();
        // A screen that an earlier test's task opens late may come first: wait for the order list.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(finish).getNextStartedActivityForResult();
            return next != null && next.intent.hasExtra("OrderList");
        });
        // Answering the order list with result code 4 makes the finish view set its own result to
        // 1.
        shadowOf(finish).receiveResult(new Intent(finish, BaseActivity.class), 4, null);
        assertEquals(1, shadowOf(finish).getResultCode());
        finish.onBackPressed();
        assertTrue(finish.isFinishing());
    }

    @Test
    public void paymentComesBackUnpaidAndAnUnsignedSuccessIsRefused() throws Exception {
        // Not logged in, the order can't be had: OK closes the pay screen, cancelled.
        PaylistActivity refused = open(PaylistActivity.class, 505, "CommodityID=1");
        // Tapping the pay screen asks for the order; the test waits until the progress dialog
        // gives way to the answer dialog.
        content(refused).performClick();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        logIn("frank");
        PaylistActivity activity = open(PaylistActivity.class, 505, "CommodityID=1");
        content(activity).performClick();
        AlertDialog dialog = waitForDialog();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The stand-in's unpaid answer carries an empty result, which is not signed either.
        assertEquals(app.getString(R.string.payment_unsigned), shadowOf(dialog).getMessage().toString());
        // A success whose result is not signed with the order's key is not taken.
        new PayResultHandler(activity).handleMessage(Message.obtain(null, 1, "resultStatus={9000};memo={};result={paid=1&sign=forged}"));
        assertEquals(app.getString(R.string.payment_unsigned), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertTrue(!activity.isFinishing());
        // A signed result is the content, then "&sign=" and the hash of that content followed by
        // the order's key from getPayInfo.
        String signed = "paid=1&sign=" + DisplayUtil.hash("paid=1" + PaylistActivity.getPayInfo(activity).key);
        new PayResultHandler(activity).handleMessage(Message.obtain(null, 1, "resultStatus={4000};memo={};result={" + signed + "}"));
        // A validly signed result with status 4000 shows the 4000 error and leaves the screen
        // open.
        assertEquals(app.getString(R.string.alpay_error_4000), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Status 9000 with a valid signature finishes the pay screen with result 1.
        new PayResultHandler(activity).handleMessage(Message.obtain(null, 1, "resultStatus={9000};memo={};result={" + signed + "}"));
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}

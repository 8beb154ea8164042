/*
 * Covers the commodity detail page and the shop detail. It checks the texts, struck-through
 * original price and attribute list filled from the backend, and the actions the page's blocks
 * launch when tapped. It also covers retry and close after a failed status or failed request, and
 * a reload when a screen the page opened returns. Pages come from home cells through openFromHome
 * or are bound by hand with bind. The helpers launched, dialog and text read the started
 * ActionItem, the newest real alert and a view's text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2951328.AlbumActivity;
import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.main;
import cn.zhui.client2951328.view.CommodityDetailPageView;
import stubserver.StubServer;

public class CommodityTest extends AppTest {

    private static ActionItem launched(BaseActivity activity) {
        // Reads the ActionItem extra of the activity the page started most recently.
        return (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
    }

    /** A commodity page bound by hand, for the item's parameters. */
    private static CommodityDetailPageView bind(String param) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        // The page is built with viewType 2 and the given parameter, set as the activity's
        // content, and only then bound.
        item.viewType = 2;
        item.actionParam = param;
        CommodityDetailPageView view = new CommodityDetailPageView(activity);
        activity.setContentView(view);
        view.bind(activity, item, null);
        return view;
    }

    /** The latest dialog, once it is a new one that is not the spinner. */
    private static AlertDialog dialog(AlertDialog before) {
        // ProgressDialog extends AlertDialog, so the spinner must be excluded explicitly.
        // Comparing with before skips a dialog already handled, and isShowing skips one already
        // dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommodityFromHomeShowsItsBlocksAndTapsOpenTheirActions() {
        BaseActivity activity = openFromHome(startHome(), "Striped shirt");
        // The root view holds the whole page, so later lookups reach every block on it.
        View page = activity.findViewById(R.id.cd_title).getRootView();
        waitFor(() -> text(page, R.id.cd_title).equals("Striped shirt"));
        assertEquals("79.00", text(page, R.id.cd_price));
        TextView original = page.findViewById(R.id.cd_original_price);
        assertEquals("99.00", original.getText().toString());
        // The original price is drawn with the strike-through paint flag.
        assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("20% off", text(page, R.id.cd_discount));
        assertEquals("120 sold", text(page, R.id.cd_sales));
        assertEquals("5 left", text(page, R.id.cd_remark));
        assertEquals("Buy now", text(page, R.id.cd_buy_text));
        assertEquals("Corner shop", text(page, R.id.cd_shop_name));
        assertEquals("Stripes & Co", text(page, R.id.cd_brand_name));
        assertEquals("Striped shirt", activity.getTitle().toString());
        ListView attributes = (ListView) ((ViewGroup) page.findViewById(R.id.cd_attributes)).getChildAt(0);
        assertEquals(2, attributes.getAdapter().getCount());
        // The page scrolls, and both attribute rows are laid out in it.
        shadowOf(Looper.getMainLooper()).idle();
        View attributeBlock = page.findViewById(R.id.cd_attributes);
        // After the looper idles, the attribute block's bottom lies below its grandparent's
        // height, so the content is taller than that view. The attribute ListView still holds both
        // rows as children.
        assertTrue(attributeBlock.getBottom() > ((View) attributeBlock.getParent().getParent()).getHeight());
        assertEquals(2, attributes.getChildCount());

        page.findViewById(R.id.cd_buy).performClick();
        // Each tap starts an activity whose ActionItem comes from the tapped block: buy gives
        // action type 505, the shop gives ShopID=1, and the promotion and brand give page
        // parameters.
        assertEquals(505, launched(activity).actionType);
        page.findViewById(R.id.cd_shop).performClick();
        assertEquals("ShopID=1", launched(activity).actionParam);
        page.findViewById(R.id.cd_picture).performClick();
        // The picture opens AlbumActivity directly rather than through an ActionItem.
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.cd_promotion).performClick();
        assertEquals("page=welcome", launched(activity).actionParam);
        page.findViewById(R.id.cd_brand_name).performClick();
        assertEquals("page=about", launched(activity).actionParam);
        // A row built fresh by the adapter carries its own click listener, so clicking row 1
        // launches that attribute's action.
        attributes.getAdapter().getView(1, null, attributes).performClick();
        assertEquals("page=contact", launched(activity).actionParam);
    }

    @Test
    public void aCommodityWithoutPicturesShowsItsTextsAndARecycledAttributeRowTakesTheBareRowsLook() {
        CommodityDetailPageView view = bind("CommodityID=2");
        waitFor(() -> text(view, R.id.cd_title).equals("Plain mug"));
        // Commodity 2 has no pictures, so the picture view gets no click listener and the brand
        // block is hidden.
        assertFalse(view.findViewById(R.id.cd_picture).hasOnClickListeners());
        assertEquals(View.GONE, view.findViewById(R.id.cd_brand).getVisibility());
        // The row of an attribute with no picture or text shows the default image and no caption.
        ListView attributes = CommodityDetailPageView.getAttributeListView(view);
        View row = attributes.getAdapter().getView(0, null, attributes);
        ImageView picture = row.findViewById(R.id.commimageitem_imageview);
        Bitmap fallback = CommodityDetailPageView.getActivity(view).defaultImage;
        // Row 0's image arrives later, so the test waits until it replaces the default image
        // before reusing the row.
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap() != fallback);
        // Passing row 0 as the convert view for position 1 returns the same view. The empty
        // attribute must then clear the caption and restore the default image instead of keeping
        // row 0's.
        assertSame(row, attributes.getAdapter().getView(1, row, attributes));
        assertEquals("", text(row, R.id.commimageitem_textview));
        assertSame(fallback, ((BitmapDrawable) picture.getDrawable()).getBitmap());
    }

    @Test
    public void aFailedStatusOffersItsActionsAndARetry() {
        BaseActivity activity = CommodityDetailPageView.getActivity(bind("CommodityID=9"));
        // Commodity 9 returns a failed status whose dialog has two entries. The second entry
        // repeats the load and yields a new dialog, and the first entry of that dialog starts the
        // main activity.
        AlertDialog dialog = dialog(null);
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        AlertDialog again = dialog(dialog);
        shadowOf(again).clickOnItem(0);
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadOffersRetryAndClose() throws Exception {
        StubServer.stop();
        // The finally block restarts the server, so a failed assertion does not leave it down for
        // other tests.
        try {
            CommodityDetailPageView view = bind("CommodityID=1");
            AlertDialog error = dialog(null);
            StubServer.start();
            click(error, DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> text(view, R.id.cd_title).equals("Striped shirt"));
            // Back from a screen it opened, the page reloads; with the server gone, Close leaves it.
            StubServer.stop();
            BaseActivity activity = CommodityDetailPageView.getActivity(view);
            Intent opened = new Intent(activity, AlbumActivity.class);
            // An OK result from a screen the page started makes the page load again. With the
            // server stopped that load fails, and dialog(error) waits for a dialog other than the
            // first.
            activity.startActivityForResult(opened, 1);
            shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);
            AlertDialog second = dialog(error);
            click(second, DialogInterface.BUTTON_NEGATIVE);
            assertTrue(activity.isFinishing());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void theShopDetailShowsItsEntriesAndOpensTheShopHome() {
        BaseActivity activity = openFromHome(startHome(), "Corner shop");
        waitFor(() -> activity.getTitle().toString().equals("Corner shop"));
        LinearLayout page = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shop page's first row joins label and value with two spaces. The fourth child is the
        // button into the shop, and tapping it launches action type 501.
        assertEquals("Address  1 Market Street", ((TextView) page.getChildAt(0)).getText().toString());
        Button enter = (Button) page.getChildAt(3);
        assertEquals("Enter the shop", enter.getText().toString());
        enter.performClick();
        assertEquals(501, launched(activity).actionType);
    }
}

/*
 * Robolectric tests of the list screens that BaseActivity hosts: image grids, image-and-text
 * grids, a gallery, a tabbed list and favourites. A screen is reached either from the home screen
 * by title through openFromHome, or directly through openList with a hand-built ActionItem. The
 * screen's view is the first child of touchLayer; on grid screens its child 0 is the tab strip and
 * child 1 the cell grid. Lists load asynchronously, so each step waits for the expected adapter
 * class and cell count. Error cases stop StubServer so requests fail, then start it again before
 * the retry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.main;
import cn.zhui.client2951328.view.CListGalleryView;
import cn.zhui.client2951328.view.CListView;
import stubserver.StubServer;

public class ListScreensTest extends AppTest {

    private static View content(BaseActivity activity) {
        return activity.touchLayer.getChildAt(0);
    }

    private BaseActivity open(String title) {
        return openFromHome(startHome(), title);
    }

    private static GridView grid(BaseActivity activity, int index) {
        // Index 0 is the tab strip and index 1 the cell grid.
        return (GridView) ((ViewGroup) content(activity)).getChildAt(index);
    }

    /** Waits until the adapter of that class is set and shows that many cells. */
    private static Adapter waitForCells(AdapterView view, Class type, int count) {
        // Both checks are needed, because drilling down swaps the adapter class, and a count alone
        // could still match the previous adapter.
        waitFor(() -> type.isInstance(view.getAdapter()) && view.getAdapter().getCount() == count);
        return view.getAdapter();
    }

    /** Taps the title of a tab. */
    private static void tapTab(GridView tabs, int position) {
        // A fresh tab view is built and its name view clicked, because the tap is handled by that
        // child and not by the grid item.
        tabs.getAdapter().getView(position, null, tabs).findViewById(R.id.name).performClick();
    }

    private static ActionItem opened(BaseActivity activity) {
        return (ActionItem) nextStarted(activity).getSerializableExtra("ActionItem");
    }

    /**
     * The screen is chosen by the action type, and the list by an actionParam such as
     * "ListID=albums". The home screen is never opened.
     */
    private BaseActivity openList(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        return Robolectric.buildActivity(BaseActivity.class, new Intent(app, BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    @Test
    public void imageGridDrillsDownSwitchesTabsLoadsMoreAndOpensAPicture() {
        BaseActivity activity = open("Photo albums");
        GridView cells = grid(activity, 1);
        // Tapping album 1 drills down to a result grid of three photos titled "Photos".
        waitForCells(cells, ImageGridAdapter.class, 2).getView(1, null, cells).performClick();
        waitForCells(cells, ResultGridAdapter.class, 3);
        assertEquals("Photos", activity.getTitle().toString());
        // A tab without a badge shows none, also in the row of a tab that had one.
        GridView tabs = grid(activity, 0);
        View tab = tabs.getAdapter().getView(1, null, tabs);
        // Tab 1's view is passed as convertView for tab 0, and assertSame proves it was reused, so
        // the null photo shows that the recycled row was cleared.
        assertSame(tab, tabs.getAdapter().getView(0, tab, tabs));
        assertNull(((ImageView) tab.findViewById(R.id.photo)).getDrawable());
        // The "All" tab: 17 pictures, 15 a page; scrolling to the end of the first page loads the rest.
        tapTab(grid(activity, 0), 0);
        waitForCells(cells, ResultGridAdapter.class, 15);
        // A height of 100 px lets only the first rows fit. Selecting position 14, the last of the
        // first page, and then laying out reaches the end and loads the remaining 2 pictures.
        cells.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        cells.setSelection(14);
        cells.layout(0, 0, 480, 100);
        waitForCells(cells, ResultGridAdapter.class, 17).getView(6, null, cells).performClick();
        assertEquals("Harbour", opened(activity).title);
    }

    @Test
    public void failedListStatusOffersItsActionsAndRetry() {
        BaseActivity activity = openList(1010, "ListID=nope");
        AlertDialog dialog = waitForDialog();
        // The failed status offers two entries.
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        // The wait compares against the first dialog, because that dialog can still be the latest
        // one until item 1 brings up a new one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestsOfferRetryAndClose() throws Exception {
        // StubServer is stopped before the screen opens, so its first load fails.
        StubServer.stop();
        BaseActivity activity = openList(1010, "ListID=albums");
        AlertDialog dialog = waitForDialog();
        // The server is started again before the positive button is clicked, so the retry
        // succeeds.
        StubServer.start();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        waitForCells(grid(activity, 1), ImageGridAdapter.class, 2);
        // A reload that fails again can close the screen.
        StubServer.stop();
        // Calls the reload callback directly, as a refresh would.
        activity.reloadCallback.onReload();
        AlertDialog second = waitForDialog();
        StubServer.start();
        click(second, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // The gallery's own error dialog retries the same way.
        StubServer.stop();
        // Type 1012 opens the gallery screen, which has its own error dialog.
        BaseActivity gallery = openList(1012, "ListID=photos");
        AlertDialog third = waitForDialog();
        StubServer.start();
        click(third, DialogInterface.BUTTON_POSITIVE);
        waitForCells(CListGalleryView.getGallery((CListGalleryView) content(gallery)), GalleryPhotoAdapter.class, 15);
    }

    @Test
    public void imageAndTextGridSwitchesTextTabsAndDrillsDown() {
        BaseActivity activity = open("Shops");
        GridView cells = grid(activity, 1);
        // Three cells under three tabs; tab 2 shows one cell, and going back to tab 0 shows the
        // three again.
        waitForCells(cells, GridImgTxtAdapter.class, 3);
        assertEquals(3, grid(activity, 0).getAdapter().getCount());
        tapTab(grid(activity, 0), 2);
        waitForCells(cells, GridImgTxtAdapter.class, 1);
        tapTab(grid(activity, 0), 0);
        // Tapping cell 0 drills down to a grid of two cells.
        waitForCells(cells, GridImgTxtAdapter.class, 3).getView(0, null, cells).performClick();
        waitForCells(cells, GridImgTxtAdapter.class, 2);
    }

    @Test
    public void galleryPagesWhenTheLastPictureIsSelectedAndOpensTheTappedOne() {
        BaseActivity activity = open("Gallery");
        Gallery gallery = CListGalleryView.getGallery((CListGalleryView) content(activity));
        waitForCells(gallery, GalleryPhotoAdapter.class, 15);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Calls the selection listener directly with position 14, the last of the first 15, which
        // loads the next page for a total of 17.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 14, 14);
        waitForCells(gallery, GalleryPhotoAdapter.class, 17);
        gallery.performItemClick(null, 1, 1);
        assertEquals("Dog", opened(activity).title);
    }

    @Test
    public void tabbedListLoadsMoreAtTheBottomAndSwitchesTabs() {
        BaseActivity activity = open("Articles");
        CListView view = (CListView) content(activity);
        ListView rows = CListView.getListView(view);
        // Waits for both the 10 items and the adapter, since the adapter is set separately from
        // the item list.
        waitFor(() -> CListView.getItems(view).size() == 10 && rows.getAdapter() != null);
        // First visible 3 plus 8 visible reaches the total of 11, the bottom of the list, so the
        // next page loads and the adapter count grows to 13.
        view.onScroll(rows, 3, 8, 11);
        waitFor(() -> rows.getAdapter().getCount() == 13);
        GridView tabs = (GridView) ((ViewGroup) view).getChildAt(0);
        // The tap goes to tab 1's item_title view. The list then reloads with 6 items and the
        // selected index becomes 1.
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.item_title).performClick();
        waitFor(() -> CListView.getItems(view).size() == 6);
        assertEquals(1, CListView.getSelectedIndex(view));
    }

    @Test
    public void favouritesOpenWithTheirRowsAndRemoveTakesOneOff() {
        BaseActivity activity = open("Favourites");
        ActionItem fav = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
        ListView rows = CListView.getListView((CListView) content(activity));
        // The adapter counts one more row than the three favourites.
        assertEquals(3 + 1, rows.getAdapter().getCount());
        ViewGroup buttons = rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_row_actions);
        assertEquals("Remove", ((android.widget.Button) buttons.getChildAt(1)).getText().toString());
        // Child 1 of the row's action buttons is "Remove", and one tap removes exactly one row.
        buttons.getChildAt(1).performClick();
        assertEquals(2 + 1, rows.getAdapter().getCount());
        // The backend's favourites lost it too.
        waitFor(() -> {
            try {
                // Requests page 1 of the same favourites list again to confirm the removal. An
                // exception counts as not yet, so the wait keeps polling.
                return AlertHelper.fetchList(activity, fav, "", 1, 0, "").imageItems.size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
    }
}

/*
 * Robolectric tests of the address screens opened from the home screen: the receiver list, the add
 * and edit form with its three-level region picker, the address detail, and how server refusals
 * show. Screens reached by a tap are taken with next, and results are handed back to the screen
 * below with giveBack, both from AppTest. The checks rest on the list StubServer gives the
 * logged-in user, which opens with two addresses, the first marked default.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.CityItem;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTest {

    private static ListView rows(BaseActivity list) {
        return list.findViewById(R.id.wsh_receiver_list);
    }

    private static View row(BaseActivity list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so checks do not depend on
        // which rows the ListView has laid out.
        return rows(list).getAdapter().getView(position, null, rows(list));
    }

    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(BaseActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private BaseActivity openList() {
        main home = startHome();
        tapGroup(home, "My addresses");
        return next(home);
    }

    /** Taps the given row of one picker level. */
    private static BaseActivity pick(BaseActivity level, int position) {
        ((ListView) level.touchLayer.getChildAt(0)).performItemClick(null, position, position);
        // Returns the same level so the call can sit inside next, as in next(pick(provinces, 0)),
        // to take the level that the tap opened.
        return level;
    }

    @Test
    public void theListShowsTheUsersAddressesAndSelectReturnsOne() {
        BaseActivity list = openList();
        assertEquals(2, rows(list).getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", ((TextView) first.findViewById(R.id.wsh_receiver_list_item_address)).getText());
        assertEquals(View.VISIBLE, first.findViewById(R.id.wsh_receiver_is_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.wsh_receiver_is_default).getVisibility());
        // Row 1's select button closes the list with result 10002 and that address as the
        // ReceiverInfo extra.
        row(list, 1).findViewById(R.id.wsh_receiver_list_item_select).performClick();
        assertTrue(list.isFinishing());
        assertEquals(10002, shadowOf(list).getResultCode());
        assertEquals("Han Mei", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    @Test
    public void anAddressAddedWithThePickedRegionShowsInTheReloadedList() {
        BaseActivity list = openList();
        list.findViewById(R.id.wsh_receiver_add).performClick();
        BaseActivity form = next(list);
        form.findViewById(R.id.wsh_add_region).performClick();
        BaseActivity provinces = next(form);
        // Province 0, then city 0, then district 1; the form's assertions show this picks
        // Zhejiang, Hangzhou, Binjiang.
        BaseActivity cities = next(pick(provinces, 0));
        BaseActivity districts = next(pick(cities, 0));
        pick(districts, 1);
        // Results go back from the innermost level outward, so the form only gets the region once
        // the province level returns.
        giveBack(districts, cities);
        giveBack(cities, provinces);
        giveBack(provinces, form);
        assertEquals("Zhejiang", text(form, R.id.wsh_add_province));
        assertEquals("Hangzhou", text(form, R.id.wsh_add_city));
        assertEquals("Binjiang", text(form, R.id.wsh_add_district));
        type(form, R.id.wsh_add_address, "5 River Lane");
        type(form, R.id.wsh_add_name, "Wu Fang");
        type(form, R.id.wsh_add_mobile, "13700000003");
        type(form, R.id.wsh_add_postcode, "310051");
        form.findViewById(R.id.wsh_add_save).performClick();
        giveBack(form, list);
        assertEquals(10003, shadowOf(form).getResultCode());
        // Saving closes the form with 10003 and the list reloads, so the new address shows up as a
        // third row.
        waitFor(() -> rows(list).getAdapter().getCount() == 3);
        assertEquals("Zhejiang Hangzhou Binjiang 5 River Lane",
                ((TextView) row(list, 2).findViewById(R.id.wsh_receiver_list_item_address)).getText());
    }

    @Test
    public void theFormAsksForEachFieldInTurnAndShowsTheServersRefusal() {
        main home = startHome();
        tapGroup(home, "New address");
        BaseActivity form = next(home);
        // Slot 0 is the region, which has no text field and is supplied through onActivityResult
        // instead.
        int[] fields = {0, R.id.wsh_add_address, R.id.wsh_add_name, R.id.wsh_add_mobile, R.id.wsh_add_postcode};
        int[] messages = {R.string.wsh_city_invalid_input, R.string.wsh_street_invalid_input, R.string.wsh_receiver_name_invalid_input,
                R.string.wsh_mobile_invalid_input, R.string.wsh_postcode_invalid_input};
        for (int i = 0; i < fields.length; i++) {
            if (i == 0) {
                ArrayList<CityItem> region = new ArrayList<>();
                region.add(new CityItem("Jiangsu", 12));
                region.add(new CityItem("Nanjing", 1201));
                region.add(new CityItem("Gulou", 120101));
                // With everything empty the first refusal is the city message, so the region is
                // checked before the text fields.
                form.findViewById(R.id.wsh_add_save).performClick();
                assertEquals(app.getString(messages[0]), ShadowToast.getTextOfLatestToast());
                // Supplies the region as if the picker had returned it: request 60234, result
                // 10000, and a preCity list of three CityItems.
                form.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", region));
                continue;
            }
            form.findViewById(R.id.wsh_add_save).performClick();
            assertEquals(app.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            // Each field is filled only after its own refusal, so the next save fails on the next
            // field; the mobile gets 12345, which the form lets through, leaving the refusal to
            // the server.
            type(form, fields[i], i == 3 ? "12345" : "x");
        }
        form.findViewById(R.id.wsh_add_save).performClick();
        // The server's refusal arrives as a dialog rather than a toast; its positive button only
        // closes it and the form stays.
        AlertDialog refusal = waitForDialog();
        assertEquals("A mobile number has 11 digits and starts with 1",
                shadowOf(refusal).getMessage().toString());
        click(refusal, AlertDialog.BUTTON_POSITIVE);
        assertTrue(!refusal.isShowing() && !form.isFinishing());
    }

    @Test
    public void anEditFromTheDetailShowsTheNewValues() {
        BaseActivity list = openList();
        row(list, 0).findViewById(R.id.wsh_receiver_list_item_modify).performClick();
        BaseActivity detail = next(list);
        assertEquals("Xihu", text(detail, R.id.wsh_detail_district));
        assertEquals("1 Lake Road", text(detail, R.id.wsh_detail_street));
        detail.findViewById(R.id.wsh_detail_edit).performClick();
        BaseActivity form = next(detail);
        assertEquals("Li Lei", text(form, R.id.wsh_add_name));
        assertEquals("Hangzhou", text(form, R.id.wsh_add_city));
        type(form, R.id.wsh_add_name, "Li Na");
        form.findViewById(R.id.wsh_add_save).performClick();
        giveBack(form, detail);
        assertEquals(10001, shadowOf(form).getResultCode());
        // After result 10001 the detail shows the new name while untouched fields such as the
        // district keep their values.
        assertEquals("Li Na", text(detail, R.id.wsh_detail_name));
        assertEquals("Xihu", text(detail, R.id.wsh_detail_district));
    }

    @Test
    public void makingAnAddressTheDefaultMovesTheMarkInTheList() {
        BaseActivity list = openList();
        row(list, 1).findViewById(R.id.wsh_receiver_list_item_modify).performClick();
        BaseActivity detail = next(list);
        detail.findViewById(R.id.wsh_detail_default).performClick();
        giveBack(detail, list);
        // Waiting for row 0 to lose the mark shows the reloaded list has arrived before row 1's
        // mark is checked.
        waitFor(() -> row(list, 0).findViewById(R.id.wsh_receiver_is_default).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.wsh_receiver_is_default).getVisibility());
    }

    @Test
    public void failedRequestsShowTheServersMessage() {
        main home = startHome();
        String login = AppConfig.loginStr;
        // An unknown login string makes the server answer Not logged in; the real one is kept to
        // restore it.
        AppConfig.loginStr = "unknown";
        tapGroup(home, "My addresses");
        AlertDialog failure = waitForDialog();
        assertEquals("Not logged in", shadowOf(failure).getMessage().toString());
        click(failure, AlertDialog.BUTTON_POSITIVE);
        AppConfig.loginStr = login;
        tapGroup(home, "My addresses");
        BaseActivity list = next(home);
        row(list, 1).findViewById(R.id.wsh_receiver_list_item_modify).performClick();
        BaseActivity detail = next(list);
        // Swapped only after the detail is open, so just the default request fails.
        AppConfig.loginStr = "unknown";
        detail.findViewById(R.id.wsh_detail_default).performClick();
        failure = waitForDialog();
        assertEquals("Not logged in", shadowOf(failure).getMessage().toString());
        // This dialog's neutral button also closes it, and the detail stays open.
        click(failure, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(!failure.isShowing() && !detail.isFinishing());
    }
}

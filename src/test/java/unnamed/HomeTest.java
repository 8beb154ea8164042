/*
 * Robolectric tests of the home screen activity `main`. Each test starts the home screen, then
 * taps its navigation grid, group list, start icon, embedded web view or dialogs, or posts
 * runnables to its handler. It then checks which Intent was started. The activity's shadow returns
 * each started Intent once, so a null from getNextStartedActivity proves that a tap opened
 * nothing. The template test sets MyApplication.templateId back to 0 at its end so the value does
 * not carry into later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.zhui.client2951328.AppTest;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.OptionListActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.main;

public class HomeTest extends AppTest {

    /**
     * Takes the next started Intent and asserts that it targets BaseActivity, so a cell that
     * opened any other screen fails here. It returns the ActionItem carried in the "ActionItem"
     * extra.
     */
    private static ActionItem opened(main activity) {
        Intent intent = nextStarted(activity);
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /**
     * A GridView creates no child views until it is measured and laid out, so a fixed 480x800 pass
     * runs before each lookup. After that, getChildAt(i) is the cell for position i while that
     * cell fits on screen.
     */
    private static GridView grid(main activity) {
        GridView grid = activity.findViewById(R.id.main_grid);
        grid.measure(480, 800);
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    @Test
    public void homeCellsOpenTheirItemsAndTheLastOneTheOptions() {
        main activity = startHome();
        grid(activity).getChildAt(0).performClick();
        assertEquals("News", opened(activity).title);
        grid(activity).getChildAt(2).performClick();
        // Cell 2 does not go through `opened`, because it starts OptionListActivity rather than
        // BaseActivity.
        Intent options = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        // The default is true, so this passes only when the extra was put and is false.
        assertFalse(options.getBooleanExtra("HideAccount", true));
    }

    @Test
    public void homeCellIconsLoadFromTheDensitySizedUrl() {
        main activity = startHome();
        ImageView icon = grid(activity).getChildAt(0).findViewById(R.id.home_item_icon);
        // Density 1: "32x32" in the item's icon URL asks for the 64x64 icon.
        assertEquals("http://127.0.0.1:18086/img/page_64x64.png", icon.getTag());
        // The URL is set as the tag before the image arrives, and the drawable only appears once
        // that load has finished.
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void aGroupOfSeveralItemsOpensItsFirstWithTheGroup() {
        main activity = startHome();
        ListView groups = activity.findViewById(R.id.main_groups);
        // A null view is enough for performItemClick. The started Intent carries the group's first
        // ActionItem and an InnerItem holding the whole group, here two items.
        groups.performItemClick(null, 0, 0);
        Intent intent = nextStarted(activity);
        assertEquals("About", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
        InnerItem inner = (InnerItem) intent.getSerializableExtra("InnerItem");
        assertEquals(2, inner.group.items.size());
        // Position 1 is read through `opened`, so it must start BaseActivity directly, with action
        // type 260.
        groups.performItemClick(null, 1, 1);
        assertEquals(260, opened(activity).actionType);
        // The navigation grid's own taps go through its cells, not through the group listener.
        grid(activity).performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void postedGroupsAndActionsOpenLikeTaps() {
        main activity = startHome();
        ItemGroup group = (ItemGroup) main.getConfig(activity).groups.get(0);
        // Posting GroupOpenRunnable must produce the same Intent as a tap, with the group's full
        // item list in the InnerItem.
        main.getHandler().post(new GroupOpenRunnable(activity, group));
        Intent intent = nextStarted(activity);
        InnerItem inner = (InnerItem) intent.getSerializableExtra("InnerItem");
        assertEquals(group.items, inner.group.items);
        ActionItem home = new ActionItem();
        // A bare ActionItem of type 100 makes LoadActionRunnable start `main` again with
        // FLAG_ACTIVITY_CLEAR_TOP.
        home.actionType = 100;
        main.getHandler().post(new LoadActionRunnable(activity, home));
        // The main looper is idled so the posted runnable has run before the shadow is read;
        // otherwise no Intent would be queued yet.
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theHomeCellBringsTheRunningHomeToTheFrontOnce() {
        // Builds its own controller instead of calling startHome, so that a new Intent can later
        // be delivered to this same activity.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        // The grid cells exist only after the config has loaded.
        waitFor(() -> main.getConfig(activity) != null);
        grid(activity).getChildAt(1).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Delivering the home Intent back through newIntent, then idling, must not start `main` a
        // second time.
        controller.newIntent(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void template26ShowsTheBadgeAndOpensTheAccountOnce() {
        main activity = startHome();
        // Set after the home screen has started, because the adapter built here reads it when it
        // draws a cell.
        MyApplication.templateId = 26;
        ActionItem account = new ActionItem();
        account.actionType = 250;
        java.util.ArrayList items = new java.util.ArrayList();
        items.add(account);
        ItemAdapter adapter = new ItemAdapter(activity, activity, items);
        // An item of type 250 shows the badge text "2".
        View cell = adapter.getView(0, null, null);
        assertEquals("2", ((android.widget.TextView) cell.findViewById(R.id.home_item_badge)).getText().toString());
        account.actionType = 260;
        // The first cell is passed back as convertView, so the badge must be hidden again in a
        // recycled cell.
        cell = adapter.getView(0, cell, null);
        assertEquals(View.GONE, cell.findViewById(R.id.home_item_badge).getVisibility());
        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Here HideAccount is a String "0", unlike the boolean extra checked in the first test.
        assertEquals("0", intent.getStringExtra("HideAccount"));
        // A second tap while the first opening is busy opens nothing.
        cell.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Two seconds of looper time end the busy period, so the third tap opens the screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        cell.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        MyApplication.templateId = 0;
    }

    @Test
    public void theStartIconOpensItsActionAndHidesItself() {
        main activity = startHome();
        ImageView icon = (ImageView) main.getIconView(activity);
        // The icon is checked only after its image has loaded.
        waitFor(() -> icon.getDrawable() != null);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals("Welcome", opened(activity).title);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void theStartIconHidesAfterItsTime() {
        main activity = startHome();
        View icon = main.getIconView(activity);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The hiding time itself is not asserted: the icon is visible at start and gone within six
        // seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void aDownloadInTheHomePageAsksFirst() {
        main activity = startHome();
        WebView web = activity.findViewById(R.id.main_web);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://127.0.0.1:18086/files/banner.html", shadowOf(web).getLastLoadedUrl());
        String url = "http://127.0.0.1:18086/files/catalogue.pdf";
        // The download listener receives a PDF URL with a content length of 30.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        // The negative button must start nothing.
        click(waitForDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 30);
        // The positive button hands the URL to ACTION_VIEW.
        click(waitForDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void aRefusedRegistrationShowsTheServersReason() throws Exception {
        main activity = startHome();
        // The task's result is set by hand and onPostExecute is called directly, so no request is
        // made. The JSON has Success false, and its Message text must reach the dialog's message
        // view.
        RegisterTask task = new RegisterTask(activity);
        task.result = new RegResult("{\"StatusInfo\":{\"Success\":false,\"Message\":\"No more accounts\"}}");
        task.onPostExecute(false);
        android.app.AlertDialog dialog = waitForDialog();
        assertEquals("No more accounts", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void dialogsUseTheActivityInFront() {
        main activity = startHome();
        // The home activity registers itself as MyApplication.currentContext once it has started.
        assertEquals(activity, MyApplication.currentContext);
    }
}

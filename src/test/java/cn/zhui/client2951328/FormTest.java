/*
 * Drives the form, share and picture-pick screens end to end from the home list, reading inner
 * state through static accessors on ActionView and ShareActivity. The helpers chain together: form
 * waits for an ActionView's fields to load, field finds a field's widget by name, and submit taps
 * the last button and returns the toast made from the server's reply. message reads a dialog and
 * then dismisses it, so a later call waits for a new one. One test stops the StubServer and
 * restarts it before finishing, because the server is started only once for the whole class.
 */
package cn.zhui.client2951328;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2951328.view.ActionView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionItemLauncher;
import unnamed.ApiFormShowList;
import unnamed.CheckedValue;
import unnamed.FieldBinding;

public class FormTest extends AppTest {
    /**
     * Source image for both the file pick and the camera capture; its byte length is also what the
     * upload reply reports back.
     */
    private static final File PICTURE = new File("stubs/server/img/photo2.png");

    /**
     * The form is the first child of the activity's touch layer, and its fields arrive after a
     * fetch, so this waits for at least one field binding before returning.
     */
    private static ActionView form(Activity activity) {
        ActionView view = (ActionView) ((BaseActivity) activity).touchLayer.getChildAt(0);
        waitFor(() -> ActionView.getFields(view).size() > 0);
        return view;
    }

    /**
     * A missing field name fails the test with that name as the message.
     */
    private static View field(ActionView view, String name) {
        for (Object binding : ActionView.getFields(view)) {
            if (((FieldBinding) binding).field.name.equals(name)) {
                return ((FieldBinding) binding).view;
            }
        }
        throw new AssertionError(name);
    }

    /** Taps the form's submit button. */
    private static void tapSubmit(ActionView view) {
        // The submit button is taken to be the last child of the view's first child, so reordering
        // that layout changes what gets tapped.
        ViewGroup body = (ViewGroup) view.getChildAt(0);
        body.getChildAt(body.getChildCount() - 1).performClick();
    }

    private static String submit(ActionView view) {
        tapSubmit(view);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the next dialog that is not a loading spinner. */
    private static String message() {
        // Requiring isShowing, and pressing the positive button afterwards, keeps an already
        // dismissed dialog from satisfying the next call.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = shadowOf(dialog).getMessage().toString();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        return text;
    }

    @Test
    public void theFeedbackFormSendsItsValuesAndAPictureFromAFile() throws Exception {
        // Placed in external storage so that the file list opened by the pick button shows it as
        // shot.png.
        File file = new File(Environment.getExternalStorageDirectory(), "shot.png");
        Files.copy(PICTURE.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BaseActivity activity = openFromHome(startHome(), "Feedback form");
        ActionView view = form(activity);
        assertEquals("Feedback", activity.getTitle());
        ((EditText) field(view, "name")).setText("Ann");
        ((Spinner) field(view, "topic")).setSelection(1);
        ((CheckBox) ((ViewGroup) field(view, "contact")).getChildAt(1)).setChecked(true);
        // A second check field gets its own entry; "day" is not taken as ticked inside "weekday".
        ViewGroup days = (ViewGroup) field(view, "days");
        CheckBox anyDay = (CheckBox) days.getChildAt(1);
        ((CheckBox) days.getChildAt(0)).setChecked(true);
        // Ticking, unticking and ticking again must leave day listed once, after weekday, which
        // shows that unticking removed only that one value.
        anyDay.setChecked(true);
        anyDay.setChecked(false);
        anyDay.setChecked(true);
        // Each CheckedValue prints as its key, '=', its values and a space, so the expected text
        // holds one entry for each check field.
        StringBuilder checked = new StringBuilder();
        for (Object value : ActionView.getCheckedValues(view)) {
            checked.append(((CheckedValue) value).key).append('=').append(((CheckedValue) value).values).append(' ');
        }
        assertEquals("contact=phone, days=weekday,day, ", checked.toString());
        ((ViewGroup) ActionView.getPickButton(view)).getChildAt(1).performClick();
        // The second pick button starts an activity for a result with request code 3; peeking
        // leaves the intent queued, so startNext can still launch the file list from it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        FileListActivity files = startNext(activity);
        ListView list = files.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals("shot.png")) {
                shadowOf(list).performItemClick(i);
            }
        }
        // Tapping the row finishes the file list; its result is then handed back by hand with the
        // original pick intent, which makes the preview visible.
        assertTrue(files.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals(View.VISIBLE, ActionView.getPreviewLayout(view).getVisibility());
        // The reply names the uploaded picture's size, so it must equal the copied file's length;
        // afterwards the form opens the About item.
        assertEquals("Received (1 so far, picture of " + PICTURE.length() + " bytes)", submit(view));
        assertEquals("About", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void typedValuesSurviveARestartAndARequiredFieldIsAskedFor() {
        main home = startHome();
        tapGroup(home, "Feedback form");
        // Built through its own controller so that this same activity can be recreated below.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ActionView view = form(controller.get());
        ((EditText) field(view, "name")).setText("Bob");
        ((Spinner) field(view, "topic")).setSelection(2);
        // recreate runs the save-and-restore cycle and the form loads again, so form waits anew
        // before the name and topic position 2 are checked.
        controller.recreate();
        ActionView restored = form(controller.get());
        assertEquals("Bob", ((EditText) field(restored, "name")).getText().toString());
        assertEquals(2, ((Spinner) field(restored, "topic")).getSelectedItemPosition());
        ((EditText) field(restored, "name")).setText("");
        // With the name empty, submitting shows a dialog that names the missing field instead of a
        // toast.
        tapSubmit(restored);
        assertEquals("Your name is required", message());
    }

    @Test
    public void aCameraPictureCanBeRemovedAndChosenAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity activity = openFromHome(startHome(), "Feedback form");
        ActionView view = form(activity);
        ((ViewGroup) ActionView.getPickButton(view)).getChildAt(0).performClick();
        // The first pick button starts an IMAGE_CAPTURE request with code 1; its output extra
        // names the file the app later reads.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // Copying the picture to the output Uri's path does the camera's part, and RESULT_OK with
        // no data intent is enough for the app to load it.
        Files.copy(PICTURE.toPath(), new File(camera.intent.<android.net.Uri>getParcelableExtra("output").getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ActionView.ImageHolder holder = ActionView.getImageHolder(view);
        assertTrue(holder.image.getDrawable() != null);
        // Removing hides the remove button; the preview layout's third child then brings back the
        // pick buttons and hides the preview, so a new picture can be chosen.
        holder.removeButton.performClick();
        assertEquals(View.GONE, holder.removeButton.getVisibility());
        ((ViewGroup) ActionView.getPreviewLayout(view)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, ActionView.getPickButton(view).getVisibility());
        assertEquals(View.GONE, ActionView.getPreviewLayout(view).getVisibility());
    }

    @Test
    public void aShareOpensTheTargetsFormExceptForWeChat() {
        // Grid position 0 answers with a dialog, while position 2 finishes the share screen and
        // starts a form with its message prefilled.
        ShareActivity share = openFromHome(startHome(), "Share");
        GridView grid = share.findViewById(R.id.share_grid);
        grid.performItemClick(null, 0, 0);
        assertEquals("WeChat is not installed.", message());
        grid.performItemClick(null, 2, 2);
        waitFor(share::isFinishing);
        Intent next = shadowOf(share).getNextStartedActivity();
        // The form is told action type 3 and share type 3, and it gets a form list titled Share to
        // Weibo; after a successful submit it returns to the launcher.
        assertEquals(3, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
        assertEquals(3, next.getIntExtra("ShareType", 0));
        assertEquals("Share to Weibo", ((ApiFormShowList) next.getSerializableExtra("ApiFormShowList")).title);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
        ActionView view = form(activity);
        assertEquals("Harbour at dawn", ((EditText) field(view, "message")).getText().toString());
        assertEquals("Received (1 so far)", submit(view));
        assertEquals(main.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theCommoditysShareIconSharesItsTitleAndPicture() {
        BaseActivity page = openFromHome(startHome(), "Striped shirt");
        // The commodity page fills in after a fetch, so the shown title is the sign that it has
        // loaded.
        waitFor(() -> ((android.widget.TextView) page.findViewById(R.id.cd_title)).getText().toString().equals("Striped shirt"));
        page.findViewById(R.id.cd_share).performClick();
        ShareActivity share = startNext(page);
        // The picture path is kept as given, and grid position 3 builds a mail form whose first
        // two fields hold the title and the commodity id.
        assertEquals("/img/shirt.png", ShareActivity.getImageUrl(share));
        ((GridView) share.findViewById(R.id.share_grid)).performItemClick(null, 3, 3);
        ApiFormShowList form = (ApiFormShowList) nextStarted(share).getSerializableExtra("ApiFormShowList");
        assertEquals("Share to Mail", form.title);
        assertEquals("Striped shirt", form.fields.get(0).value);
        assertEquals("CommodityID=1", form.fields.get(1).value);
    }

    @Test
    public void aRefusedOrFailedShareSaysWhy() throws Exception {
        main home = startHome();
        // An item of action type 124 launched straight from home opens the share screen with no
        // content, so the mail target answers Nothing to share.
        ActionItem item = new ActionItem();
        item.actionType = 124;
        ActionItemLauncher.launch(home, item, null);
        ShareActivity share = startNext(home);
        GridView grid = share.findViewById(R.id.share_grid);
        grid.performItemClick(null, 3, 3);
        assertEquals("Nothing to share", message());
        // With the server stopped, the same share fails with a message about the refused
        // connection; finally restarts the server so later tests in the class still have it.
        StubServer.stop();
        try {
            grid.performItemClick(null, 3, 3);
            assertTrue(message().contains("refused"));
        } finally {
            StubServer.start();
        }
        // The failed share must leave the sharing flag cleared.
        assertFalse(ShareActivity.isSharing(share));
    }
}

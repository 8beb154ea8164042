/*
 * Builds a person's profile page by hand inside a ScrollView, and hands its views to helper tasks
 * through static accessors. The constructor creates every view once. bind stores the activity,
 * item and page, creates the loading dialog, and points the activity's reload and data callbacks
 * at helpers. It then calls startRefresh, which shows the dialog and runs loadTask on a new
 * thread. showTitle sets the header title on the UI thread and posts a PersonDetailBindTask built
 * from the stored result's body. handleResult clears loading and offers the status's choices. bind
 * must run first, since the dialog, activity and result it sets are used by the later calls.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PersonActionDialogListener;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailLoadAction;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshAction;
import unnamed.PersonDetailResponse;

/**
 * A person's page: avatar, name, gender, signature, location, three counts, two buttons, and the
 * person's list with its "more" link.
 */
public class PersonDetailPageView extends ScrollView {
    private BaseActivity activity;
    private ActionItem data;
    private HtmlPageInfo result;
    /**
     * Cleared by handleResult and otherwise changed only through setLoading.
     */
    private boolean loading;
    /**
     * Bound to the main looper, so the bind task that showTitle posts runs on the UI thread even
     * when showTitle is called from the load thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    /**
     * One Runnable instance; each startRefresh call runs it again on a new Thread.
     */
    private final Runnable loadTask = new PersonDetailLoadTask(this);
    private final LinearLayout infoLayout;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView genderView;
    private final TextView signatureView;
    private final TextView locationView;
    /**
     * Index 0, 1 and 2 hold the first, second and third stat columns; counts and labels use the
     * same indices.
     */
    private final LinearLayout[] statLayouts = new LinearLayout[3];
    private final TextView[] counts = new TextView[3];
    private final TextView[] labels = new TextView[3];
    private final Button primaryButton;
    private final Button secondaryButton;
    private final ListView listView;
    private final Button moreButton;

    public PersonDetailPageView(Context context) {
        super(context);
        // A ScrollView takes a single child, so all content goes into this one vertical layout.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(infoLayout);
        avatarView = new ImageView(context);
        infoLayout.addView(avatarView);
        nameView = addText(infoLayout);
        genderView = addText(infoLayout);
        signatureView = addText(infoLayout);
        locationView = addText(infoLayout);
        LinearLayout stats = new LinearLayout(context);
        infoLayout.addView(stats);
        // Each stat column stacks its count above its label; this is the order in which addText
        // adds them.
        for (int i = 0; i < 3; i++) {
            statLayouts[i] = new LinearLayout(context);
            statLayouts[i].setOrientation(LinearLayout.VERTICAL);
            stats.addView(statLayouts[i]);
            counts[i] = addText(statLayouts[i]);
            labels[i] = addText(statLayouts[i]);
        }
        LinearLayout buttons = new LinearLayout(context);
        infoLayout.addView(buttons);
        primaryButton = new Button(context);
        buttons.addView(primaryButton);
        secondaryButton = new Button(context);
        buttons.addView(secondaryButton);
        listView = new ListView(context);
        // The list gets a fixed height of 400 pixels inside the scroll view instead of wrapping
        // its rows.
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        moreButton = new Button(context);
        moreButton.setText(R.string.more);
        content.addView(moreButton);
    }

    /**
     * Creates a TextView with 8 pixels of padding on each side, appends it to the given parent,
     * and returns it so the caller can keep a reference.
     */
    private static TextView addText(LinearLayout parent) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(8, 8, 8, 8);
        parent.addView(text);
        return text;
    }

    /**
     * The dialog must be created before startRefresh, which shows it at once.
     */
    public void bind(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        this.activity = activity;
        data = item;
        result = page;
        progressDialog = LoadingDialog.create(activity);
        activity.reloadCallback = new PersonDetailRefreshAction(this);
        activity.dataCallback = new PersonDetailLoadAction(this);
        // bind always starts a load on its own; it does not first show the page that it was
        // handed.
        startRefresh(this, activity);
    }

    /** Loads the person again. */
    public static void startRefresh(PersonDetailPageView view, BaseActivity activity) {
        // Shown on the calling thread before the worker starts, so the dialog is up for the whole
        // load.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /** Shows the loaded person (from any thread): the title, then the profile and list. */
    public static void showTitle(PersonDetailPageView view, final BaseActivity activity, final String title) throws Exception {
        // The header title is set on the UI thread, whatever thread showTitle runs on.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.setHeaderTitle(title, null);
            }
        });
        // The PersonDetailResponse is built from result.body on the calling thread, before
        // anything is posted. A parse failure therefore propagates from showTitle, and no bind
        // task is posted. result must already be set (through bind or setResult).
        view.handler.post(new PersonDetailBindTask(view, new PersonDetailResponse(view.result.body), activity));
    }

    /**
     * Shows a failed status as a choice of its actions and a retry, and ends the loading so that
     * the retry can start.
     */
    public void handleResult(BaseActivity activity, ApiStatus status) {
        // Loading is cleared first, so the flag is already false when a choice is made and a retry
        // starts.
        loading = false;
        progressDialog.dismiss();
        // The choices array is passed to the listener too, so the listener can map the clicked
        // index back to an action.
        CharSequence[] choices = status.choices(activity, true);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(choices, new PersonActionDialogListener(this, status, activity, choices)).show();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) { return view.activity; }
    public static HtmlPageInfo getResult(PersonDetailPageView view) { return view.result; }
    public static void setResult(PersonDetailPageView view, HtmlPageInfo result) { view.result = result; }
    public static boolean isLoading(PersonDetailPageView view) { return view.loading; }
    public static void setLoading(PersonDetailPageView view, boolean loading) { view.loading = loading; }
    public static ActionItem getData(PersonDetailPageView view) { return view.data; }
    public static Handler getHandler(PersonDetailPageView view) { return view.handler; }
    public static Dialog getProgressDialog(PersonDetailPageView view) { return view.progressDialog; }
    public static Runnable getLoadTask(PersonDetailPageView view) { return view.loadTask; }
    /**
     * Reads from the activity, so it needs bind to have run first.
     */
    public static int getScreenWidth(PersonDetailPageView view) { return view.activity.screenWidth; }
    public static LinearLayout getInfoLayout(PersonDetailPageView view) { return view.infoLayout; }
    public static ImageView getAvatarView(PersonDetailPageView view) { return view.avatarView; }
    public static TextView getNameView(PersonDetailPageView view) { return view.nameView; }
    public static TextView getGenderView(PersonDetailPageView view) { return view.genderView; }
    public static TextView getSignatureView(PersonDetailPageView view) { return view.signatureView; }
    public static TextView getLocationView(PersonDetailPageView view) { return view.locationView; }
    /**
     * The numbered getters are one-based: getStatLayout1 returns index 0, up to getStatLayout3
     * returning index 2. The count and label getters follow the same mapping.
     */
    public static LinearLayout getStatLayout1(PersonDetailPageView view) { return view.statLayouts[0]; }
    public static LinearLayout getStatLayout2(PersonDetailPageView view) { return view.statLayouts[1]; }
    public static LinearLayout getStatLayout3(PersonDetailPageView view) { return view.statLayouts[2]; }
    public static TextView getFirstCount(PersonDetailPageView view) { return view.counts[0]; }
    public static TextView getFirstLabel(PersonDetailPageView view) { return view.labels[0]; }
    public static TextView getSecondCount(PersonDetailPageView view) { return view.counts[1]; }
    public static TextView getSecondLabel(PersonDetailPageView view) { return view.labels[1]; }
    public static TextView getThirdCount(PersonDetailPageView view) { return view.counts[2]; }
    public static TextView getThirdLabel(PersonDetailPageView view) { return view.labels[2]; }
    public static Button getPrimaryButton(PersonDetailPageView view) { return view.primaryButton; }
    public static Button getSecondaryButton(PersonDetailPageView view) { return view.secondaryButton; }
    public static ListView getListView(PersonDetailPageView view) { return view.listView; }
    public static Button getMoreButton(PersonDetailPageView view) { return view.moreButton; }
}

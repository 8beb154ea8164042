/*
 * Builds the user centre in code and fills it from a user-info request. The first child is a
 * header holding a release-to-refresh hint, kept one header height above the top by a negative
 * margin. Below it, a scroll view holds the avatar, name, message row, five order filters, address
 * and settings rows and four entry rows. dispatchTouchEvent keeps dragTracker current while the
 * page is at its top, and the accessors give the page's touch listener the tracker, header and
 * hint. refresh loads on a new thread and posts show or an error dialog to the main-thread
 * handler.
 */
package cn.zhui.client2951328.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.component.RoundImageView;
import unnamed.ActivityResultListener;
import unnamed.DisplayUtil;
import unnamed.DynamicApi;
import unnamed.DynamicItem;
import unnamed.DynamicResponse;
import unnamed.UserInfoAddressesClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoDialogDismissListener;
import unnamed.UserInfoFirstEntryClickListener;
import unnamed.UserInfoMessageClickListener;
import unnamed.UserInfoRefundsClickListener;
import unnamed.UserInfoSecondEntryLinkClickListener;
import unnamed.UserInfoSettingsClickListener;
import unnamed.UserInfoThirdEntryClickListener;
import unnamed.UserInfoToPayClickListener;
import unnamed.UserInfoToReceiveClickListener;
import unnamed.UserInfoToReviewClickListener;
import unnamed.UserInfoToShipClickListener;
import unnamed.UserInfoTouchListener;

/**
 * The shop's user centre: the user with avatar and name, the order filters, addresses, settings,
 * homepage and messages, and the entry rows. Pulling the page down past the hint reloads it.
 */
public class WeShopUserInfoView extends LinearLayout implements ActivityResultListener {
    private final BaseActivity activity;
    /**
     * Tied to the main looper, so runnables posted from the refresh thread touch views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DragTracker dragTracker = new DragTracker();
    private final LinearLayout header;
    private final TextView refreshHint;
    private final ScrollView content;
    private final RoundImageView avatarView;
    private final TextView nameView;
    private final TextView messageRow;
    /**
     * Filled by show; the last one is the fixed "more" row.
     */
    private final TextView[] entryRows = new TextView[4];
    /**
     * Zero until setActionType; onActivityResult reloads only while it is 232.
     */
    private int actionType;
    private String hideAccountFlag = "0";
    /**
     * The y of the last ACTION_DOWN, the base from which every later move is measured.
     */
    private float startY;

    /** How far the current touch has moved up from where it went down (negative: pulled down). */
    public static final class DragTracker {
        /**
         * Down at y 300 and now at 420 with the page at its top gives 300 - 420 = -120, a pull of
         * 120 pixels; while the page is scrolled it stays 0.
         */
        public int distance;
    }

    public WeShopUserInfoView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        activity.addListener(this);
        setOrientation(VERTICAL);
        int headerHeight = DisplayUtil.dipToPx(activity, 150.0F);
        header = new LinearLayout(activity);
        // Bottom gravity puts the hint at the header's lower edge, the first part to come into
        // view as the header moves down.
        header.setGravity(android.view.Gravity.BOTTOM);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A margin of minus the full height hides the header above the page: at 300 pixels it
        // starts at -300, and moveHeader by +120 brings its bottom 120 pixels into view.
        params.topMargin = -headerHeight;
        addView(header, params);
        refreshHint = addRow(header, R.string.release_to_refresh);
        refreshHint.setVisibility(View.GONE);
        content = new ScrollView(activity);
        content.setOnTouchListener(new UserInfoTouchListener(this));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(VERTICAL);
        content.addView(body);
        avatarView = new RoundImageView(activity);
        int avatarSize = DisplayUtil.dipToPx(activity, 70.0F);
        body.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        nameView = addRow(body, 0);
        messageRow = addRow(body, R.string.homepage_messages);
        LinearLayout filters = new LinearLayout(activity);
        body.addView(filters);
        // The array needs at least five labels, in the order of the five listeners below.
        String[] labels = activity.getResources().getStringArray(R.array.order_filters);
        OnClickListener[] filterListeners = { new UserInfoToPayClickListener(this), new UserInfoToShipClickListener(this),
                new UserInfoToReceiveClickListener(this), new UserInfoToReviewClickListener(this), new UserInfoRefundsClickListener(this) };
        for (int i = 0; i < 5; i++) {
            TextView filter = addRow(filters, 0);
            filter.setText(labels[i]);
            // Zero width with weight 1 splits the row equally among the five filters.
            filter.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            filter.setPadding(4, 16, 4, 16);
            filter.setOnClickListener(filterListeners[i]);
        }
        addRow(body, R.string.addresses).setOnClickListener(new UserInfoAddressesClickListener(this));
        addRow(body, R.string.settings).setOnClickListener(new UserInfoSettingsClickListener(this));
        for (int i = 0; i < 4; i++) {
            entryRows[i] = addRow(body, 0);
        }
        // The first load starts from the constructor, so the rows fill once the request returns.
        refresh(this);
    }

    /**
     * Text 0 means no text; any other value is used as a string resource id.
     */
    private static TextView addRow(LinearLayout parent, int text) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(16, 16, 16, 16);
        if (text != 0) {
            row.setText(text);
        }
        parent.addView(row);
        return row;
    }

    /** Follows the drag, so that the touch listener of the page can pull the header down. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        }
        // Set before the event is passed on, so the scroll view's listener sees this event's
        // distance; while the page is scrolled at all it is 0, so a pull counts only from the top.
        dragTracker.distance = content.getScrollY() == 0 ? (int) (startY - event.getY()) : 0;
        return super.dispatchTouchEvent(event);
    }

    /** Loads the user off the UI thread and shows it, or the failure in a dialog. */
    public static void refresh(final WeShopUserInfoView view) {
        new Thread() {
            public void run() {
                String error;
                try {
                    final DynamicResponse response = DynamicApi.getUserInfo(view.activity);
                    // On success show is posted and the return skips the error dialog.
                    if (response.status.success) {
                        view.handler.post(new Runnable() {
                            public void run() {
                                view.show(response);
                            }
                        });
                        return;
                    }
                    error = response.status.message;
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null" for the dialog.
                    error = String.valueOf(e.getMessage());
                }
                final String message = error;
                view.handler.post(new Runnable() {
                    public void run() {
                        new AlertDialog.Builder(view.activity).setMessage(message)
                                .setPositiveButton(R.string.dialog_button_label_ok, new UserInfoDialogDismissListener(view)).show();
                    }
                });
            }
        }.start();
    }

    void show(DynamicResponse response) {
        // The first dynamic is taken as the user, so the response needs at least one.
        DynamicItem user = (DynamicItem) response.dynamics.get(0);
        hideAccountFlag = response.hideAccount;
        nameView.setText(user.user.name);
        handler.post(new UserInfoAvatarLoader(this, user, avatarView));
        messageRow.setOnClickListener(new UserInfoMessageClickListener(this, user));
        entryRows[0].setText(user.firstEntry.title);
        entryRows[0].setOnClickListener(new UserInfoFirstEntryClickListener(this, user));
        entryRows[1].setText(user.secondEntry.title);
        entryRows[1].setOnClickListener(new UserInfoSecondEntryLinkClickListener(this, user));
        entryRows[2].setText(user.thirdEntry.title);
        entryRows[2].setOnClickListener(new UserInfoThirdEntryClickListener(this, user));
        entryRows[3].setText(R.string.more);
        // The "more" row uses the same listener class and user as the second entry.
        entryRows[3].setOnClickListener(new UserInfoSecondEntryLinkClickListener(this, user));
    }

    /** A shop log-out in the settings (10099) closes the centre; back from the orders it reloads. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10099 closes the activity whatever the request; actionType is left as it is,
        // so while it is 232 every other result reloads.
        if (resultCode == 10099) {
            activity.finish();
        } else if (actionType == 232) {
            refresh(this);
        }
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) { return view.activity; }
    public static void setActionType(WeShopUserInfoView view, int actionType) { view.actionType = actionType; }
    public static String getHideAccountFlag(WeShopUserInfoView view) { return view.hideAccountFlag; }
    public static DragTracker getDragTracker(WeShopUserInfoView view) { return view.dragTracker; }
    public static View getRefreshHint(WeShopUserInfoView view) { return view.refreshHint; }
    public static View getHeaderView(WeShopUserInfoView view) { return view.header; }

    public static void moveHeader(WeShopUserInfoView view, int dy) {
        LayoutParams params = (LayoutParams) view.header.getLayoutParams();
        // No bounds are kept: positive dy moves the header down, negative up.
        params.topMargin += dy;
        view.header.setLayoutParams(params);
    }
}

package cn.zhui.client2951328.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2951328.R;
import unnamed.ActionItem;
import unnamed.AlertConfirmListener;
import unnamed.AlertDismissKeyListener;

/**
 * Shows a message (a notification's, or a caller's) as a dialog over the app. With an action item
 * its OK opens the action; in result mode OK ends with the mode's result (extras "ResultMode",
 * "Mode").
 */
public class AlertDialogActivity extends Activity {
    private boolean resultMode;
    private int mode;
    private ActionItem actionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultMode = getIntent().getBooleanExtra("ResultMode", false);
        // Without the extras, result mode is off and the mode is 0.
        mode = getIntent().getIntExtra("Mode", 0);
        // Null without the extra; the getters below hand these values to the listeners.
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // The dialog is the whole screen; the activity sets no content of its own.
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon)
                .setTitle(getIntent().getStringExtra("Title"))
                .setMessage(getIntent().getStringExtra("Message"))
                .setPositiveButton(R.string.dialog_button_label_ok, new AlertConfirmListener(this))
                .setOnKeyListener(new AlertDismissKeyListener(this))
                .show();
    }

    public static boolean isResultMode(AlertDialogActivity activity) {
        return activity.resultMode;
    }

    public static int getMode(AlertDialogActivity activity) {
        return activity.mode;
    }

    public static ActionItem getActionItem(AlertDialogActivity activity) {
        return activity.actionItem;
    }
}

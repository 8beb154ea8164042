/*
 * Offers four share targets in a grid. onCreate builds ShareItems with an icon, a label and type
 * codes 1 to 4, then attaches an adapter and a click listener to the grid. The loading dialog, the
 * sharing flag and the form list live in fields that the listener and others reach through static
 * getters and setters. The intent extras are read only when asked for. showMessage dismisses any
 * loading dialog before showing its alert.
 */
package cn.zhui.client2951328;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiFormShowList;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * The share targets for an item ("ActionItem", "Title", "ImageURL"); a tap asks the backend for
 * the target's share form and opens it.
 */
public class ShareActivity extends Activity {
    /**
     * Items are added in grid order, so a tapped position maps straight to its entry.
     */
    private final List shareItems = new ArrayList();
    private final Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    /**
     * Plain field with no locking, written and read through setSharing and isSharing.
     */
    private boolean sharing;
    private ApiFormShowList formList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        setTitle(R.string.share);
        // Types 1 and 2 go through WeChat.
        shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
        shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
        shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        shareItems.add(new ShareItem(this, R.drawable.share_mail, getString(R.string.share_mail), 4));
        GridView grid = (GridView) findViewById(R.id.share_grid);
        grid.setAdapter(new ShareItemAdapter(this, this, shareItems));
        grid.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /** Shows a message, once the loading dialog is gone. */
    public static void showMessage(ShareActivity a, Context context, String message) {
        // The dialog exists only after setLoadingDialog, so showMessage may run with none shown.
        if (a.loadingDialog != null) {
            a.loadingDialog.dismiss();
        }
        // Built on the given context, which may differ from the activity; its OK button gets an
        // EmptyDialogClickListener tied to the activity.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.dialog_button_label_ok, new EmptyDialogClickListener(a)).show();
    }

    public static List getShareItems(ShareActivity a) {
        return a.shareItems;
    }

    public static LoadingDialog getLoadingDialog(ShareActivity a) {
        return a.loadingDialog;
    }

    public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
        a.loadingDialog = dialog;
    }

    public static boolean isSharing(ShareActivity a) {
        return a.sharing;
    }

    public static void setSharing(ShareActivity a, boolean sharing) {
        a.sharing = sharing;
    }

    public static ActionItem getActionItem(ShareActivity a) {
        // Null when the intent carries no "ActionItem" extra.
        return (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
    }

    public static String getShareTitle(ShareActivity a) {
        return a.getIntent().getStringExtra("Title");
    }

    public static String getImageUrl(ShareActivity a) {
        return a.getIntent().getStringExtra("ImageURL");
    }

    public static String getDescription(ShareActivity a) {
        // Unlike the other extras, a missing "Description" becomes "" rather than null.
        String description = a.getIntent().getStringExtra("Description");
        return description != null ? description : "";
    }

    public static ApiFormShowList getFormList(ShareActivity a) {
        return a.formList;
    }

    public static void setFormList(ShareActivity a, ApiFormShowList formList) {
        a.formList = formList;
    }

    public static Handler getHandler(ShareActivity a) {
        return a.handler;
    }
}

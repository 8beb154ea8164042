package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2951328.AlbumActivity;
import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.PaylistActivity;
import cn.zhui.client2951328.HtmlModeActivity;
import cn.zhui.client2951328.ImageViewDialogActivity;
import cn.zhui.client2951328.ImageViewerActivity;
import cn.zhui.client2951328.MediaPlayerActivity;
import cn.zhui.client2951328.PhoneGap;
import cn.zhui.client2951328.ShareActivity;
import cn.zhui.client2951328.main;
import cn.zhui.client2951328.component.LayoutRelative;
import cn.zhui.client2951328.view.CListGMapView;

/**
 * Opens what an action item stands for, by its action type.
 */
public final class ActionItemLauncher {

    /**
     * Types that load data first start a task and return. The rest leave the switch and share one
     * intent that carries the item. Unknown types open the generic host.
     */
    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        Intent intent;
        switch (item.actionType) {
        case 1:
            // A page of the backend, shown by its view type.
            new OpenPageTask(context, item, "", 0, innerItem, null, null).execute();
            return;
        case 232:
            new OrderListLoadTask(context, item, 0, innerItem, null, null).execute();
            return;
        case 505:
            intent = new Intent(context, PaylistActivity.class);
            break;
        case 100:
            intent = new Intent(context, main.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a running home and closes the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Without the item, so the home only comes to the front and does not launch it again.
            context.startActivity(intent);
            return;
        case 120:
            intent = new Intent(context, MediaPlayerActivity.class);
            break;
        case 121:
        case 122:
            // The action parameter is the source id of the image.
            intent = new Intent(context, item.actionType == 121 ? ImageViewerActivity.class : ImageViewDialogActivity.class);
            // A parameter that is not a whole number makes parseInt throw out of launch.
            intent.putExtra("SourceID", Integer.parseInt(item.actionParam));
            break;
        case 123:
            // The action parameter lists the pictures, comma separated.
            intent = new Intent(context, AlbumActivity.class);
            // Example: "a,b" gives ["a", "b"]. An empty parameter gives one empty string, not an
            // empty array.
            intent.putExtra("piclist", item.actionParam.split(","));
            break;
        case 402:
            removeFromList(context, item);
            return;
        case 1014:
            new FavListLoadTask(context, item, item.mode, innerItem, null, null).execute();
            return;
        case 262:
            new ReceiverListLoadTask(context, item, 0, innerItem, null, null).execute();
            return;
        case 240:
        case 200009:
            new MessageOpenTask(context, item, 0, innerItem, null, null).execute();
            return;
        case 124:
            // Shares the item itself, with its title and icon.
            intent = new Intent(context, ShareActivity.class);
            intent.putExtra("Title", item.title);
            intent.putExtra("ImageURL", item.iconUrl);
            break;
        case 30:
            // A backend web page in the embedded browser.
            intent = new Intent(context, BaseActivity.class);
            // With width 0 this only resolves a relative parameter against the base URL; no size
            // is added.
            intent.putExtra("WebUrl", AlertHelper.buildImageUrl(context, item.actionParam, 0, 0));
            break;
        case 31:
            // A web app in HTML mode; the param is its id.
            intent = new Intent(context, HtmlModeActivity.class);
            break;
        case 32:
            // A page in the hybrid container.
            intent = new Intent(context, PhoneGap.class);
            intent.putExtra("url", AlertHelper.buildImageUrl(context, item.actionParam, 0, 0));
            break;
        case 1601:
            intent = new Intent(context, CListGMapView.class);
            break;
        case 7:
            new ModuleOpenTask(context, item, "", 0, innerItem, null, null).execute();
            return;
        default:
            intent = new Intent(context, BaseActivity.class);
            break;
        }
        // Only the types that break out of the switch reach this point, each with the item under
        // "ActionItem".
        intent.putExtra("ActionItem", item);
        if (innerItem != null) {
            intent.putExtra("InnerItem", innerItem);
        }
        context.startActivity(intent);
    }

    /** Type 402: takes a row's entry off the backend's list (the row itself goes in the screen). */
    static void removeFromList(final Context context, ActionItem item) {
        // The parameter is joined into the query as it is, so it must already be encoded key=value
        // pairs.
        final String url = AppConfig.getBaseUrl(context, "/weshop/item/WsItemFavDel." + AppConfig.pageExtension + "?"
                + item.actionParam + AppConfig.getCommonParams(context));
        // The request runs off the main thread. A failure is only logged, and the caller never
        // hears of it.
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpClient.request(context, url, 0, true, false);
                } catch (Exception e) {
                    AlertHelper.log("remove failed: " + e);
                }
            }
        }).start();
    }

    /**
     * Opens the account item in the generic host, with the flag ("1" or "0") that hides the
     * account settings there.
     */
    public static void launchWithAccount(Context context, ActionItem item, String hideAccount,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        // Unlike launch, this always opens BaseActivity, whatever the item's action type.
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("HideAccount", hideAccount);
        context.startActivity(intent);
    }

    public static void showError(final Activity activity, String message, final ApiStatus status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(2130837662);
        // An empty action list falls back to a plain error alert.
        if (status != null && status.actions.size() > 0) {
            // The status's actions, titled by the message; a choice opens its action.
            builder.setTitle(message != null ? message : status.message).setItems(status.choices(activity, false), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // "which" indexes status.actions directly, because choices(activity, false)
                    // adds no Retry entry and keeps the same order.
                    launch(activity, (ActionItem) status.actions.get(which), null);
                }
            });
        } else {
            // status is read here only when message is null, so a null message needs a non-null
            // status.
            builder.setTitle(2131165224).setMessage(message != null ? message : status.message).setPositiveButton(2131165221, null);
        }
        builder.show();
    }
}

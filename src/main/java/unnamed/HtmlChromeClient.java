/*
 * Extends the app's chrome client so that web pages in the HTML mode screen can pick files and
 * show alerts. Each file chooser stores the page's callback on the activity through
 * HtmlModeActivity.setUploadCallback and launches a system chooser with request code 1. The
 * activity's result handling must therefore hand the picked file to that stored callback. Alerts
 * become native dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951328.HtmlModeActivity;
import cn.zhui.client2951328.MyWebChromeClient;

final class HtmlChromeClient extends MyWebChromeClient
{

    HtmlChromeClient(HtmlModeHolder holder, WebChromeClient webchromeclient)
    {
        super(webchromeclient);
        this.holder = holder;
    }

    /**
     * Stores the callback every time, replacing any earlier one, and limits the picker to openable
     * images. The accept-type and capture strings are ignored.
     */
    public final void openFileChooser(ValueCallback valuecallback, String s, String s1)
    {
        HtmlModeActivity.setUploadCallback(holder.activity, valuecallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        holder.activity.startActivityForResult(Intent.createChooser(intent, holder.activity.getString(2131165411)), 1);
    }

    public final void openFileChooser(ValueCallback valuecallback, String s)
    {
        HtmlModeActivity.setUploadCallback(holder.activity, valuecallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        holder.activity.startActivityForResult(Intent.createChooser(intent, holder.activity.getString(2131165411)), 1);
    }

    /**
     * Unlike the other overloads, this one does nothing while a callback is already stored, and it
     * allows any MIME type.
     */
    public final void openFileChooser(ValueCallback valuecallback)
    {
        if(HtmlModeActivity.getUploadCallback(holder.activity) == null)
        {
            HtmlModeActivity.setUploadCallback(holder.activity, valuecallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            holder.activity.startActivityForResult(Intent.createChooser(intent, holder.activity.getString(2131165274)), 1);
        }
    }

    public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
    {
        AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(holder.activity)).setTitle(2131165224).setMessage(s1).setNegativeButton(2131165225, new JsAlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The result is cancelled right away, so the page's script goes on without waiting for the
        // dialog. Returning true keeps WebView from showing its own alert.
        jsresult.cancel();
        return true;
    }

    private HtmlModeHolder holder;
}

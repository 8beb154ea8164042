/*
 * Checks the current login on a background thread. It requests the login-check page with the
 * common parameters and parses the reply into a LoginResult. On the UI thread, the user id, name
 * and token are copied into MyApplication when the status reports success. A null result, from a
 * failed request or parse, shows the check error dialog, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.R;

public final class LoginCheckTask extends AsyncTask {
    
    private Context context;
    private LoginResult result;

    @Override
    protected final Object doInBackground(Object[] arg0) {
        return login();
    }

    @Override
    protected final void onPostExecute(Object result) {
        LoginResult res = (LoginResult)result;
        if (res != null) {
            if (res.status.success) {
                MyApplication.userId = this.result.userId;
                MyApplication.userName = this.result.userName;
                MyApplication.userToken = this.result.userToken;
            }
        } else {
            ActionItemLauncher.showError((Activity)context, context.getString(R.string.check_error), null);
        }
        super.onPostExecute(result);
    }

    public LoginCheckTask(Context ctx) {
        context = ctx;
    }
    
    /**
     * Any exception is printed and swallowed. The result field then keeps its earlier value, which
     * is null on a fresh task, and onPostExecute treats null as an error.
     */
    private LoginResult login() {
        try {
            Context ctx = this.context;
            String url = AppConfig.getBaseUrl(ctx, "") +
                            "/weshop/login/WsUserLoginCheck." +
                            AppConfig.pageExtension +
                            "?" +
                            AppConfig.getCommonParams(ctx);
            String content = HttpClient.request(ctx, url, 0, true, false);
            result = new LoginResult(content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

}

/*
 * Registers an account automatically on a background thread and applies the outcome on the UI
 * thread. doInBackground requests an automatic registration and parses the reply into a RegResult.
 * onPostExecute then either saves the new login and starts loading content, or reports the
 * failure. Both outcomes count down the start-up latch that StartUpMonitor waits on.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2951328.main;

/**
 * 自动注册的异步任务
 */
public final class RegisterTask extends AsyncTask {
	Context context;
    /**
     * Stays false unless the parsed status reports success, so a thrown exception and a refused
     * request both take the failure path.
     */
    private boolean success = false;
    private String title;
    RegResult result;
    Exception error;

    public RegisterTask(Context context0) {
        context = context0;
    }

    /**
     * Runs on a worker thread. Any exception leaves success false and is kept, so onPostExecute
     * treats it as a failed registration.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            Context ctx = this.context;
            String url = AppConfig.getBaseUrl(ctx, "")
                    + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + ctx.getString(2131165692)
                    + AppConfig.getCommonParams(ctx);

            String str = HttpClient.request(ctx, url, 0, false, true);
            this.result = new RegResult(str);
            this.success = result.status.success;
            this.title = result.status.message;
        } catch (Exception e) {
            e.printStackTrace();
            this.error = e;
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        if (success) {
            // 保存登陆状态
            AppConfig.loginStr = result.loginStr;
            String pass = result.password;
            if (context.getString(2131165687).equals("")) {
                new AlertDialog.Builder(context)
                        .setIcon(2130837662)
                        .setTitle(title)
                        .setMessage(
                                context.getString(2131165268)
                                        + "：" + "\n\n"
                                        + context.getString(2131165256)
                                        + "：" + result.userName
                                        + context.getString(2131165249)
                                        + "：" + pass + "\n\n"
                                        + context.getString(2131165404))
                        .show();
            }
            // The login string, user name and password are saved under "login". This lets
            // StartUpMonitor find a login string on the next start and skip registration. commit
            // writes synchronously, before content loading begins.
            SharedPreferences loginPre = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = loginPre.edit();
            edit.putString("loginstr", this.result.loginStr);
            edit.putString("username", this.result.userName);
            edit.putString("password", pass);
            edit.commit();
            main.registered = true;
            AlertHelper.log("reg success");
            // 开始加载内容
            main.loadContent(context);
            // Counted down only after loadContent has been called, so the waiting start-up thread
            // resumes with AppConfig.loginStr already set.
            main.getLatch().countDown();
            AlertHelper.log("AppDebug", "latch.countDown()");
        } else {
            // A refused registration shows the backend's reason, a failed request its error; either
            // way start-up stops loading and no longer waits on the latch.
            main.getHandler().post(new RegFailedRunnable(this));
            // The cast requires that the task was created with the main activity as its context.
            main.setContentLoading((main) context, false);
            main.getLatch().countDown();
        }
        super.onPostExecute(paramObject);
    }
}

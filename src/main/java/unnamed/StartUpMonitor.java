/*
 * Runs the start-up sequence. From the saved login string, it decides whether content can load
 * now, the user must be prompted to log in, or an account should be registered automatically. It
 * then blocks on the shared latch until the steps involved have counted it down. Once released
 * with a login string set, it hands over to main.onLoginReady. Any exception stops the loading
 * indicator and posts a load error, whose dialog can retry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951328.main;

public final class StartUpMonitor implements Runnable {
    final main activity;

    public StartUpMonitor(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            AlertHelper.log("AppDebug", "StartUpMonitor:ReadyLoadContent_First");

            main.getHandler().post(new StartUpPreRunnable(this));

            SharedPreferences loginPre = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            // 包装SharedPreferences
            main.setPreferences(activity, new PreferencesHelper(loginPre));

            // 获取loginstr
            String loginstr = main.getPreferences(this.activity).getString("loginstr");

            AppConfig.loginStr = loginstr;
            // A saved login string means content loads at once and this thread counts the latch
            // down itself. The two branches that do this differ only in whether registered was
            // already true.
            if (!loginstr.equals("") && !main.registered) {
                AlertHelper.log("has reg");
                main.registered = true;
                AppConfig.loginStr = loginstr;
                main.loadContent(this.activity);
                main.getLatch().countDown();
                AlertHelper.log("AppDebug", "latch.countDown()");
            } else if (loginstr.equals("") && activity.getString(2131165687).equals("")) {
                // With no login string, the resource check chooses between the login prompt and
                // automatic registration. Both are posted through the handler.
                AlertHelper.log("no reg,no reg");
                main.getHandler().post(new LoginPromptRunnable(this));
            } else if (loginstr.equals("") && !activity.getString(2131165687).equals("")) {
                AlertHelper.log("no reg,auto reg");
                main.getHandler().post(new AutoRegRunnable(this));
            } else {
                AlertHelper.log("has login");
                AppConfig.loginStr = loginstr;
                main.loadContent(this.activity);
                main.getLatch().countDown();
                AlertHelper.log("AppDebug", "latch.countDown()");
            }
            AlertHelper.log("AppDebug", "latch.await()");
            // Waits here until the latch reaches zero. The latch is counted down by the branch
            // above or by tasks such as RegisterTask and StartIconLoadTask.
            main.getLatch().await();
            AlertHelper.log("AppDebug", "username = " + loginPre.getString("username", ""));

            // 已登陆时继续后续处理
            if (!AppConfig.loginStr.equals("")) {
                // Skipped when the login string is still empty after the wait, as it is after a
                // failed registration.
                main.onLoginReady(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setContentLoading(activity, false);
            main.getHandler().post(new LoadErrorRunnable(this, e));
            return;
        }
        AlertHelper.log("AppDebug", "StartUpMonitor:ContentLoad_End");
    }
}

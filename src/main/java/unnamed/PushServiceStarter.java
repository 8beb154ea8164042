/*
 * Sets up push delivery. In socket mode, it first registers the current push token with the
 * backend unless that token is already marked as sent. It then starts the background service that
 * matches the configured mode, if that service is not already running. The store behind
 * main.getSpUtil keeps "haveSend" and "TSID", so a token value is sent once and again only after
 * it changes or a failure resets them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951328.CheckNewService;
import cn.zhui.client2951328.main;
import cn.zhui.push.TuisongService;

public final class PushServiceStarter implements Runnable {
    private Context context;

    public PushServiceStarter(Context cxt) {
        this.context = cxt;
    }
    
    @Override
    public final void run() {
        try {
            AlertHelper.log("mSPUtil.getBoolean(haveSend) = " + main.getSpUtil().getBoolean("haveSend"));
            AlertHelper.log("mSPUtil.getString(TSID) = " + main.getSpUtil().getString("TSID"));
            AlertHelper.log("TSID = " + main.tsid);
            // The token is sent again when it was never marked as sent, or when the saved TSID
            // differs from main.tsid, for example after the token value changes.
            if (!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.tsid)) {
                // Only "socket" mode binds the token. It counts as sent only when the backend
                // accepts it.
                if ((context.getString(2131165693).equals("socket"))) {
                    AlertHelper.log("sendToken");
                    String str = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/apns/Bind." + AppConfig.pageExtension + "?TOKEN=" + main.tsid + AppConfig.getCommonParams(context), 0, false, true);
                    if (new ApiResponse(str).status.success) {
                        main.getSpUtil().putString("TSID", main.tsid);
                        main.getSpUtil().putBoolean("haveSend", true);
                        AlertHelper.log("saveToken");
                    }
                }
            }
            AlertHelper.log("startService");
            // At most one service is started, chosen by the mode string: "http" starts
            // CheckNewService and "socket" starts TuisongService. Any other value starts neither.
            if ((context.getString(2131165693).equals("http")) && (!main.isServiceRunning(context, "cn.zhui.client2951328.CheckNewService"))) {
                context.startService(new Intent(context,CheckNewService.class));
            }
            if ((context.getString(2131165693).equals("socket")) && (!main.isServiceRunning(context, "cn.zhui.push.TuisongService"))) {
                context.startService(new Intent(context,TuisongService.class));
            }
            AlertHelper.log("startServiceOK");
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing both keys on any failure makes the next run send the token again.
            main.getSpUtil().putString("TSID", "");
            main.getSpUtil().putBoolean("haveSend", false);
        }
    }
}

/*
 * Polls on one background thread, started by the first start command. Each round reads the hour
 * window and the interval from the app's default-named preferences. It then asks the backend for
 * messages newer than the stored last id, and when some arrive it stores the new id and posts a
 * notification. The notification carries the title, text and action to AlertDialogActivity.
 * START_STICKY asks the system to restart the service if it is killed, and destroying the service
 * interrupts the thread, ending the loop.
 */
package cn.zhui.client2951328;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Calendar;

import cn.zhui.client2951328.component.AlertDialogActivity;
import unnamed.AlertHelper;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.MessageCheckResponse;

/**
 * The "http" push mode: polls the backend for new messages at the set interval (minutes), within
 * the set hours, and shows the newest one as a notification that opens the alert screen.
 */
public class CheckNewService extends Service implements Runnable {
    private Thread poller;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands find the thread running and start no other, so each service
        // instance has one poller.
        if (poller == null) {
            poller = new Thread(this);
            poller.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        poller.interrupt();
        poller = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void run() {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        try {
            while (!Thread.interrupted()) {
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // The window includes the start hour and excludes the end hour: with 8 and 22 it
                // polls from 08:00 until 21:59. The values are parsed each round, so changed
                // preferences apply on the next round.
                if (hour >= Integer.parseInt(prefs.getString("starttime", "0")) && hour < Integer.parseInt(prefs.getString("endtime", "24"))) {
                    check(prefs);
                }
                // Minutes become milliseconds: the default 15 gives 900000. The sleep also happens
                // outside the window, so the hour is checked again each interval, and an interrupt
                // during the sleep ends the loop.
                Thread.sleep(Integer.parseInt(prefs.getString("interval", "15")) * 60000L);
            }
        } catch (InterruptedException e) {
            AlertHelper.log("polling stopped");
        }
    }

    private void check(SharedPreferences prefs) {
        try {
            String url = AppConfig.getBaseUrl(this, "") + "/message/CheckNew." + AppConfig.pageExtension
                    + "?LastID=" + prefs.getString("lastmessage", "") + AppConfig.getCommonParams(this);
            // Failures of the request, or of anything else in this block, are caught below and
            // logged, so one failed check does not stop polling.
            MessageCheckResponse news = new MessageCheckResponse(HttpClient.request(this, url, 0, false, false));
            // Nothing is stored or shown when the answer fails or reports no messages; the last id
            // moves on only when messages arrive.
            if (!news.status.success || news.count == 0) {
                return;
            }
            prefs.edit().putString("lastmessage", news.lastId).commit();
            Intent open = new Intent(this, AlertDialogActivity.class);
            open.putExtra("Title", news.title);
            open.putExtra("Message", news.message);
            open.putExtra("ActionItem", news.action);
            // Starting an activity from a service context needs a new task.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so this runs
            // safely on every message.
            manager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.messages), NotificationManager.IMPORTANCE_DEFAULT));
            Notification notification = new Notification.Builder(this, "messages")
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(news.title)
                    .setContentText(news.message)
                    .setNumber(news.count)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                    .build();
            if (prefs.getBoolean("vibrate", true)) {
                // Vibration is added unless the preference has been turned off; it defaults to on.
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            // With the fixed id 1, each new notification replaces the last instead of stacking,
            // and setNumber shows the message count.
            manager.notify(1, notification);
        } catch (Exception e) {
            AlertHelper.log("message check failed: " + e);
        }
    }
}

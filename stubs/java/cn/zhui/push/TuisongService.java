package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push library's socket service ("socket" push mode). The real one holds a
 * socket to the maker's push server, which can't be had here; this one only runs, so that the
 * app's start and stop of it work.
 */
public class TuisongService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

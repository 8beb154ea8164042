package cn.zhui.client2951328;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Shell until its area's issue fills it.
 */
public class CheckNewService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

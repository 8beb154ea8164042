/*
 * Receives network and permission state callbacks from the map SDK and logs each code through
 * AlertHelper. It warns the user with a toast through the application singleton, which must exist
 * before any callback arrives.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2951328.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
    implements MKGeneralListener
{

    public MapGeneralListener()
    {
    }

    public final void onGetNetworkState(int i)
    {
        AlertHelper.log("MyGeneralListener", (new StringBuilder()).append("onGetNetworkState error is ").append(i).toString());
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int i)
    {
        AlertHelper.log("MyGeneralListener", (new StringBuilder()).append("onGetPermissionState error is ").append(i).toString());
        // Only code 0 shows the warning and clears mapAuthorized. Other codes are logged and leave
        // the flag as it was.
        if(i == 0)
        {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}

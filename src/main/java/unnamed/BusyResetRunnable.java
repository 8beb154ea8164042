/*
 * Clears the application's busy flag through MyApplication.setBusy each time it runs, on whichever
 * thread runs it.
 */
package unnamed;

import cn.zhui.client2951328.MyApplication;

public final class BusyResetRunnable
    implements Runnable
{

    public BusyResetRunnable(MyApplication myapplication)
    {
        application = myapplication;
    }

    public final void run()
    {
        MyApplication.setBusy(application, false);
    }

    private MyApplication application;
}

/*
 * Sends the shop logout request off the UI thread and reports back through the activity's handler.
 * The URL joins the configured base URL, the logout page with the configured extension, and the
 * common parameters, and the reply's StatusInfo object decides the outcome. A successful status
 * posts LogoutSuccessRunnable, while an unsuccessful one or any exception posts
 * LogoutFailureRunnable.
 */
package unnamed;

import cn.zhui.client2951328.OptionListActivity;

import org.json.JSONObject;

final class LogoutRequestRunnable implements Runnable 
{
    final LogoutDialogListener listener;

    LogoutRequestRunnable(LogoutDialogListener logoutListener)
    {
    	this.listener = logoutListener;
    }
	
	public final void run() 
	{
		try 
		{			
			OptionListActivity activity = this.listener.owner.parent.activity;
			StringBuilder localStringBuilder = new StringBuilder();
			String str = AppConfig.getBaseUrl(activity, "");
			localStringBuilder.append(str).append("/weshop/login/WsUserLogout."+AppConfig.pageExtension+"?");
			localStringBuilder.append(AppConfig.getCommonParams(activity));
			String url = localStringBuilder.toString();
			// A malformed reply or a missing StatusInfo key throws a JSONException, which reaches
			// the catch and posts the failure runnable.
			ApiStatus localApiStatus = new ApiStatus(new JSONObject(HttpClient.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
			if (localApiStatus.success)
			{
				this.listener.owner.parent.activity.handler.post(new LogoutSuccessRunnable(this));
				return;
			}
			this.listener.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
		} catch (Exception localException) {
			localException.printStackTrace();
			this.listener.owner.parent.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}

/*
 * Renames the user on a worker thread. The new name goes URL-encoded in the query string of the
 * passport UserNameEdit page, and the password goes in the POST body. The server's status message
 * is always posted to the activity's handler. On success the returned login string and the new
 * name are saved, and the activity finishes. Exceptions are posted to the handler as errors.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951328.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable
  implements Runnable
{
  final ChangeUsernameClickListener owner;

  ChangeUsernameRunnable(ChangeUsernameClickListener clickListener)
  {
    this.owner = clickListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.password.getText().toString();
      String str2 = this.owner.newName.getText().toString();
      ChangeUsernameActivity localBaseActivity = this.owner.parent.activity;
      // The encoded new name ends the query string, and the common parameters are appended right
      // after it when the request URL is built below.
      StringBuilder localStringBuilder = new StringBuilder(AppConfig.getBaseUrl(localBaseActivity, "")).append("/passport/UserNameEdit.").append(AppConfig.pageExtension).append("?NewUserName=").append(URLEncoder.encode(str2));
      String str3 = AppConfig.getCommonParams(localBaseActivity);
      // The password is URL-encoded in the body, so & or = in it cannot split the form.
      ApiResponse localApiResponse = new ApiResponse(HttpClient.post(localBaseActivity, new StringBuilder(localStringBuilder.toString() + str3).toString(), "PassWord=" + URLEncoder.encode(str1)));
      String str4 = localApiResponse.status.message;
      // Posted before the success check, so the user sees the server's message in both outcomes.
      ChangeUsernameActivity.getHandler(this.owner.parent.activity).post(new ChangeUsernameMessageRunnable(this, str4));
      if (localApiResponse.status.success)
      {
        // The server hands back a new login string after the rename. It is written both to
        // AppConfig.loginStr and to the "login" preferences in the same step, so the in-memory
        // copy and the stored copy match.
        AppConfig.loginStr = localApiResponse.loginStr;
        SharedPreferences.Editor localEditor = this.owner.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("loginstr", localApiResponse.loginStr);
        // str2 is the name exactly as typed, without trimming, which is the same text that was
        // sent to the server.
        localEditor.putString("username", str2);
        localEditor.commit();
        this.owner.parent.activity.finish();
      }
    }
    catch (Exception localException)
    {
      ChangeUsernameActivity.getHandler(this.owner.parent.activity).post(new ChangeUsernameErrorRunnable(this, localException));
    }
  }
}

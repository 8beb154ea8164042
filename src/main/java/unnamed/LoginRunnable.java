/*
 * Logs in on a worker thread. The username goes in the query string and the password in the POST
 * body of the passport UserLogin page. On success the returned login string is saved in memory and
 * in the "login" preferences with the username, the saved password is blanked, and the activity
 * finishes with RESULT_OK. A failed reply or an exception is posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951328.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable
  implements Runnable
{
  final LoginClickListener owner;
  private String username;
  private String password;

  /**
   * Both strings arrive trimmed and non-empty from LoginClickListener.
   */
  LoginRunnable(LoginClickListener clickListener, String paramString1, String paramString2)
  {
    this.owner = clickListener;
    this.username = paramString1;
    this.password = paramString2;
  }

  public final void run()
  {
    try
    {
      LoginActivity localBaseActivity = this.owner.owner.activity;
      String str1 = this.username;
      String str2 = this.password;
      // The username is URL-encoded in the query string, and the common parameters are appended
      // right after it.
      StringBuilder localStringBuilder = new StringBuilder(AppConfig.getBaseUrl(localBaseActivity, "")).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=").append(URLEncoder.encode(str1));
      String str3 = AppConfig.getCommonParams(localBaseActivity);
      // The password is sent URL-encoded in the POST body as the p field.
      ApiResponse localApiResponse = new ApiResponse(HttpClient.post(localBaseActivity, new StringBuilder(localStringBuilder.toString() + str3).toString(), "p=" + URLEncoder.encode(str2)));
      if (localApiResponse.status.success)
      {
        AppConfig.loginStr = localApiResponse.loginStr;
        SharedPreferences.Editor localEditor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("loginstr", localApiResponse.loginStr);
        localEditor.putString("username", this.username);
        // Only the login string is kept for later sessions; the password entry is overwritten with
        // an empty string.
        localEditor.putString("password", "");
        localEditor.commit();
        // The result is set before finish, so the activity that started the login receives
        // RESULT_OK.
        this.owner.owner.activity.setResult(Activity.RESULT_OK);
        this.owner.owner.activity.finish();
      }
      else
      {
        // The whole response is handed over on failure, not just a message.
        LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, localApiResponse));
      }
    }
    catch (Exception localException)
    {
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, localException));
    }
  }
}

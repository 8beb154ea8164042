/*
 * Submits a password change on a worker thread. It reads the old and new passwords from the
 * listener's fields and posts them to the passport UserPswEdit page. The server's status message
 * goes to the activity's handler, so it is shown on the handler's thread. On success the saved
 * password in the "login" preferences is blanked and the activity finishes. Any exception is
 * posted to the same handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2951328.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordRunnable(ChangePasswordClickListener clickListener)
  {
    this.owner = clickListener;
  }

  public final void run()
  {
    try
    {
      String str1 = this.owner.oldPsw.getText().toString();
      String str2 = this.owner.newPsw.getText().toString();
      ChangePasswordActivity localBaseActivity = this.owner.parent.activity;
      // The URL is the base URL, the path, the page extension and a "?"; the common parameters are
      // added straight after the "?" below.
      StringBuilder localStringBuilder = new StringBuilder(AppConfig.getBaseUrl(localBaseActivity, "")).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?");
      String str3 = AppConfig.getCommonParams(localBaseActivity);
      // Both passwords travel in the POST body and each is URL-encoded, so characters such as & or
      // = in a password cannot break the form fields apart.
      ApiResponse localApiResponse = new ApiResponse(HttpClient.post(localBaseActivity, new StringBuilder(localStringBuilder.toString() + str3).toString(), "OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2)));
      String str4 = localApiResponse.status.message;
      // The message is posted whether or not the change succeeded, and it runs on the handler's
      // thread because views cannot be touched from this worker.
      ChangePasswordActivity.getHandler(this.owner.parent.activity).post(new ChangePasswordMessageRunnable(this, str4));
      // on success, clear the stored password
      if (localApiResponse.status.success)
      {
        SharedPreferences.Editor localEditor = this.owner.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.owner.parent.activity.finish();
      }
    }
    catch (Exception localException)
    {
      // Any exception in the block above, from reading the fields to the request and building the
      // ApiResponse, ends here and is reported through the handler.
      ChangePasswordActivity.getHandler(this.owner.parent.activity).post(new ChangePasswordErrorRunnable(this, localException));
    }
  }
}

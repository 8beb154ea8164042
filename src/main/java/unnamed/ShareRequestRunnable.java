/*
 * Sends the share request for one tapped target on a background thread. It claims the activity's
 * sharing flag under a lock on the click listener and stops if a share was already running. It
 * sends the serialized action item, title, share type, image URL and description, URL-encoded,
 * with the common parameters, and stores the parsed reply on the activity. A successful status
 * opens BaseActivity with an action of type 3, the form list and the share type, then dismisses
 * the loading dialog and finishes; a failed status or an exception clears the flag and posts a
 * message to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable {

	// 所点分享平台的位置
	private int position;
	// 父级分享按钮事件指针
	final ShareItemClickListener listener;

	// 构造函数，参数是父级监听监听事件和点击指定分享平台的对应位置
	ShareRequestRunnable(ShareItemClickListener clickListener, int position) {
		this.listener = clickListener;
		this.position = position;
	}

	public final void run() {
		try {
			// Tested and set in one step, so two quick taps send one request.
			boolean busy;
			synchronized (this.listener) {
				busy = ShareActivity.isSharing(this.listener.activity);
				ShareActivity.setSharing(this.listener.activity, true);
			}
			if (!busy) {
				ShareActivity activity = this.listener.activity;
				Context baseContext = this.listener.activity.getBaseContext();
				// 获取分享内容
				String actionItem = ShareActivity.getActionItem(this.listener.activity).serialize();
				String title = ShareActivity.getShareTitle(this.listener.activity);
				int shareType = ((ShareItem) ShareActivity.getShareItems(this.listener.activity)
						.get(this.position)).shareType;
				String imageUrl = ShareActivity.getImageUrl(this.listener.activity);
				// A null in any of these strings makes URLEncoder.encode throw, which the catch
				// turns into an error message.
				String description = ShareActivity.getDescription(this.listener.activity);
				// 组拼分享请求url
				String url = AppConfig.getBaseUrl(baseContext, "") + "/content/share2aiidnew." + AppConfig.pageExtension
						+ "?ActionItem=" + URLEncoder.encode(actionItem)
						+ "&title=" + URLEncoder.encode(title)
						+ "&sharetype=" + shareType
						+ "&imgurl=" + URLEncoder.encode(imageUrl)
						+ "&description=" + URLEncoder.encode(description)
						+ AppConfig.getCommonParams(baseContext);
				// The reply is stored on the activity before the status check so
				// ShareStatusMessageRunnable can read its message later on the UI thread.
				ShareActivity.setFormList(activity, new ApiFormShowList(HttpClient.request(baseContext, url, 0, true, false)));
				// 判断分享接口是否请求成功
				if (ShareActivity.getFormList(this.listener.activity).status.success) {
					Intent localIntent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
					ActionItem localActionItem = new ActionItem();
					localActionItem.actionType = 3;
					localIntent.putExtra("ActionItem", localActionItem);
					localIntent.putExtra("ApiFormShowList", ShareActivity.getFormList(this.listener.activity));
					localIntent.putExtra("ShareType",
							((ShareItem) ShareActivity.getShareItems(this.listener.activity)
									.get(this.position)).shareType);
					this.listener.activity.startActivity(localIntent);
					ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
					this.listener.activity.finish();
				} else {
					ShareActivity.setSharing(this.listener.activity, false);
					ShareActivity.getHandler(this.listener.activity).post(new ShareStatusMessageRunnable(this));
				}
			}
		} catch (Exception localException) {
			// The catch covers request, parse and encoding failures alike, showing the exception's
			// message through ShareErrorRunnable.
			ShareActivity.getLoadingDialog(this.listener.activity).dismiss();
			ShareActivity.setSharing(this.listener.activity, false);
			ShareActivity.getHandler(this.listener.activity).post(new ShareErrorRunnable(this, localException));
			localException.printStackTrace();
		}
	}
}

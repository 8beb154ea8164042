/*
 * Reacts to a tap on a share target. Share types 1 and 2 depend on the app behind
 * MyApplication.wxApi: if wxApi exists and reports that app missing, a not-installed message is
 * shown and nothing is sent. Otherwise, including when wxApi is null or the type is e.g. 3, a new
 * loading dialog is stored on the activity and shown, and a ShareRequestRunnable thread starts for
 * the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.MyApplication;
import cn.zhui.client2951328.R;
import cn.zhui.client2951328.ShareActivity;

// 分享面板点击触发类
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	// 构造
	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	// 点击事件
	public final void onItemClick(AdapterView paramAdapterView, View view, int position, long id) {
		// 如果分享平台不是微信，或者微信已安装了正式版，就分享，否则显示微信正式版未安装窗口
		if (((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType != 1) && (((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType != 2)) || (MyApplication.wxApi == null) || (MyApplication.wxApi.isWXAppInstalled())) {
			// 创建一个加载分享数据接口的等待窗口并显示
			ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
			ShareActivity.getLoadingDialog(this.activity).show();
			// 运行分享任务
			ShareRequestRunnable localShareRequestRunnable = new ShareRequestRunnable(this, position);
			new Thread(localShareRequestRunnable).start();
		} else {
			// 显示微信正式版未安装窗口
			ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.wx_app_not_install));
		}
	}
}

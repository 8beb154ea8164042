/*
 * Runs on the share screen's handler after an unsuccessful share reply and shows the status
 * message of the form list that ShareRequestRunnable stored on the activity.
 */
package unnamed;

import cn.zhui.client2951328.ShareActivity;

final class ShareStatusMessageRunnable implements Runnable
{
	// 父级任务指针
	private ShareRequestRunnable task;
	
	// 构造函数，传入父级任务指针参数
	ShareStatusMessageRunnable(ShareRequestRunnable run) {
		this.task = run;
	}
	
	// 显示接口返回的消息
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getFormList(task.listener.activity).status.message);
	}
}

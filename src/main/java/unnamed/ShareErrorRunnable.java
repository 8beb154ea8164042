/*
 * Posted to the share screen's handler when a share request throws, showing that exception's
 * message through ShareActivity.showMessage on the UI thread.
 */
package unnamed;

import cn.zhui.client2951328.ShareActivity;

final class ShareErrorRunnable implements Runnable
{
	// 父级任务指针
	private ShareRequestRunnable task;
	// 异常
	private Exception exception;
	
	ShareErrorRunnable(ShareRequestRunnable run, Exception ex) {
		this.task = run;
		this.exception = ex;
	}
	
	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, exception.getMessage());
	}
}

/*
 * On a reload request, makes the content view's web view reload its current page, leaving the
 * history stacks as they are.
 */
package unnamed;

import cn.zhui.client2951328.view.ContentShowView;

public final class ContentShowReloadCallback implements ReloadCallback {
	private ContentShowView view;

	public ContentShowReloadCallback(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void onReload() {
		view.webView.reload();
	}
}

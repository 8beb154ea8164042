package unnamed;

import cn.zhui.client2951328.view.ContentShowView;

/**
 * Loads the view's generated HTML into the web view; a failure is told, with a retry.
 */
public final class LoadDataRunnable implements Runnable {
	private ContentShowView view;

	public LoadDataRunnable(ContentShowView view) {
		this.view = view;
	}

	@Override
	public void run() {
		try {
			// Network images stay blocked until onPageFinished re-enables them.
			view.webView.getSettings().setBlockNetworkImage(true);
			AlertHelper.log("ZhuiDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(), "text/html",
					"utf-8", "");
			AlertHelper.log("ZhuiDebug", "StartLoadData");

		} catch (Exception e) {
			new LoadContentErrorRunnable(view.loadContent, e).run();
		}
	}

}

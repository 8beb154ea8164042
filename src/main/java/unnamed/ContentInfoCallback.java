/*
 * On resume, passes the content view's last fetched page info back to its context's
 * showContentInfo to display again.
 */
package unnamed;

import cn.zhui.client2951328.view.ContentShowView;

public final class ContentInfoCallback implements DataCallback {
	private ContentShowView view;
	public ContentInfoCallback(ContentShowView view){
		this.view=view;
	}
	
	@Override
	public void onResume() {
		view.context.showContentInfo(
				view.contentshowInfo);
	}

}

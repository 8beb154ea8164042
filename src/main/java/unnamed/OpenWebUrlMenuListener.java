/*
 * Menu handler that passes the content view's webUrl to whatever activity handles ACTION_VIEW. It
 * does nothing when webUrl is null and returns false, so normal menu handling continues.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2951328.view.ContentShowView;

public final class OpenWebUrlMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public OpenWebUrlMenuListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (view.webUrl != null) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(view.webUrl));
			view.context.startActivity(i);
		}
		return false;
	}
}

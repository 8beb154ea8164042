/*
 * Runs on the gallery's handler after a load whose status reports failure, and shows that status
 * on the gallery's activity.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class GalleryResultPoster implements Runnable {
	private GalleryLoadTask owner;
	private ApiStatus info;
	/**
	 * The status message taken from the same failed response.
	 */
	private String message;

	GalleryResultPoster(GalleryLoadTask owner, ApiStatus info, String message) {
		this.owner = owner;
		this.info = info;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.gallery.showStatus(CListGalleryView.getActivity(owner.gallery), info);
		List<HashMap<String, String>> msgItems = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("text", message);
		msgItems.add(item);
	}
}

/*
 * Opens the default action of the tapped gallery image. The position is checked against the
 * gallery's image list first, and an item with no actions does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.view.CListGalleryView;

public final class GalleryItemClickListener implements
		AdapterView.OnItemClickListener {
	private CListGalleryView gallery;

	public GalleryItemClickListener(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int pos, long id) {
		if (CListGalleryView.getImageItems(gallery).size() <= 0
				|| CListGalleryView.getImageItems(gallery).size() <= pos) {
			return;
		}
		final ImageItem item = (ImageItem) CListGalleryView.getImageItems(gallery).get(pos);
		if (item.actions == null || item.actions.size() <= 0) {
			return;
		}
		// The first action is the fallback, and the first action flagged isDefault wins; e.g.
		// actions [a, b(default), c(default)] launch b.
		ActionItem act = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).isDefault) {
				act = (ActionItem) item.actions.get(i);
				break;
			}
		}
		if (act != null) {
			ActionItemLauncher.launch(CListGalleryView.getActivity(gallery), act, null);
		}
	}
}

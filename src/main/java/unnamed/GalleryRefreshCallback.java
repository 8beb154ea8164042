/*
 * Resume callback that reapplies the gallery's last loaded page data to its activity.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGalleryView;

public final class GalleryRefreshCallback implements DataCallback {
	private CListGalleryView gallery;
	
	public GalleryRefreshCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onResume() {
		CListGalleryView.getActivity(gallery).applyPageData(CListGalleryView.getData(gallery));
	}
}

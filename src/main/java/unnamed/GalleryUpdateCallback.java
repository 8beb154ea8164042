/*
 * Reload callback that forwards each reload request to the gallery view's static reload.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGalleryView;

public final class GalleryUpdateCallback implements ReloadCallback {
	private CListGalleryView gallery;
	
	public GalleryUpdateCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onReload() {
		CListGalleryView.reload(gallery);
	}
}

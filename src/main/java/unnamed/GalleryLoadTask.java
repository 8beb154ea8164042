/*
 * Background job that fetches the gallery's current page and routes the result. A failure status
 * in the response is posted to the handler for display, good data goes on to onDataLoaded, and a
 * thrown exception posts a retry-or-close dialog. The loading flag is raised before the fetch, and
 * in this class it is cleared only on exception.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView gallery;

	public GalleryLoadTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(gallery, true);
		try {
			CListGalleryView.setData(gallery, AlertHelper.loadGallery(CListGalleryView.getActivity(gallery),
					CListGalleryView.getModuleUrl(gallery), "", CListGalleryView.getCurrentPage(gallery), 0,
					CListGalleryView.getExtraParam(gallery)));
			CListGalleryView.setInitialLoad(gallery, false);
			CListGalleryView.getProgressDialog(gallery).dismiss();

			if (!CListGalleryView.getData(gallery).status.success) {
				ApiStatus status = CListGalleryView.getData(gallery).status;
				final String errMsg = CListGalleryView.getData(gallery).status.message;
				this.gallery.handler.post(new GalleryResultPoster(this, status, errMsg));
			} else {
				CListGalleryView.onDataLoaded(gallery);
			}
		} catch (Exception ex) {
			CListGalleryView.getProgressDialog(gallery).dismiss();
			CListGalleryView.setLoading(gallery, false);
			this.gallery.handler.post(new LoadErrorDialogTask(this, ex));
		}
	}
}

/*
 * Merges the gallery's latest loaded page into its running image or video lists and updates the
 * adapter. A refresh empties both lists first. A next-page load keeps them but drops a trailing
 * photo or video entry. Image items take priority over grid items when a page has both. The task
 * ends by handing the page data to the activity and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client2951328.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryRefreshTask implements Runnable {
	private CListGalleryView gallery;
	
	public GalleryRefreshTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void run() {
		// When refreshing, the page replaces what was shown, so both accumulated lists start out
		// empty.
		if (CListGalleryView.isRefreshing(gallery)) {
			CListGalleryView.getImageItems(gallery).clear();
			CListGalleryView.getVideoItems(gallery).clear();
		} else {
			// When appending, a last entry of type PhotoItem is removed before the new items are
			// added. With a single page, the adapter is pointed at the shortened list at once.
			if (CListGalleryView.getImageItems(gallery).size() > 0) {
				if (CListGalleryView.getImageItems(gallery).get(
						CListGalleryView.getImageItems(gallery).size() - 1) instanceof PhotoItem) {
					CListGalleryView.getImageItems(gallery).remove(CListGalleryView.getImageItems(gallery).size() - 1);
					if (CListGalleryView.getPageCount(gallery) == 1) {
						((GalleryPhotoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView.getImageItems(gallery);
						((GalleryPhotoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
					}
				}
			}
			// The same trailing-entry rule applies to the video list, using the video adapter.
			if (CListGalleryView.getVideoItems(gallery).size() > 0) {
				if (CListGalleryView.getVideoItems(gallery).get(
						CListGalleryView.getVideoItems(gallery).size() - 1) instanceof VideoItem) {
					CListGalleryView.getVideoItems(gallery).remove(CListGalleryView.getVideoItems(gallery).size() - 1);
					if (CListGalleryView.getPageCount(gallery) == 1) {
						((GalleryVideoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView.getVideoItems(gallery);
						((GalleryVideoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
					}
				}
			}
		}
		// The empty view is chosen by this page's items.
		if (CListGalleryView.getData(gallery).imageItems.size() <= 0
				&& CListGalleryView.getData(gallery).gridItems.size() <= 0) {
			gallery.showEmptyView(CListGalleryView.getData(gallery).title);
		} else {
			CListGalleryView.setTitle(gallery, CListGalleryView.getData(gallery).title);
		}
		// Page 1 gets a new adapter. Later pages reuse the existing one by pointing it at the
		// grown list, and any exception there is ignored. For example, page 3 with 10 new images
		// appends them and calls notifyDataSetChanged.
		if (CListGalleryView.getData(gallery).imageItems.size() > 0) {
			for (ImageItem imgItem : (ArrayList<ImageItem>) CListGalleryView.getData(gallery).imageItems) {
				CListGalleryView.getImageItems(gallery).add(imgItem);
			}
			if (CListGalleryView.getCurrentPage(gallery) > 1) {
				try {
					((GalleryPhotoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView
							.getImageItems(gallery);
					((GalleryPhotoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryPhotoAdapter(gallery,
						CListGalleryView.getActivity(gallery)));
			}
		} else if (CListGalleryView.getData(gallery).gridItems.size() > 0) {
			// Grid items are appended to the video list, mirroring the image branch.
			for (GridItem gridItem : (ArrayList<GridItem>) CListGalleryView.getData(gallery).gridItems) {
				CListGalleryView.getVideoItems(gallery).add(gridItem);
			}
			if (CListGalleryView.getCurrentPage(gallery) > 1) {
				try {
					((GalleryVideoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).items = CListGalleryView
							.getVideoItems(gallery);
					((GalleryVideoAdapter) CListGalleryView.getGallery(gallery).getAdapter()).notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryVideoAdapter(gallery,
						CListGalleryView.getActivity(gallery)));
			}
		}
		// Loading is cleared last, after the adapter update, so the paging listener can only start
		// the next fetch once this page is in place.
		CListGalleryView.getActivity(gallery).applyPageData(CListGalleryView.getData(gallery));
		CListGalleryView.setLoading(gallery, false);
	}
}

/*
 * Selection listener that pages the gallery as the user moves through its items, and switches
 * whether the activity's touch layer takes touches.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951328.view.CListGalleryView;

public final class GalleryPagingSelectionListener implements
		AdapterView.OnItemSelectedListener {
	private CListGalleryView gallery;
	private ListPageData pageData;

	public GalleryPagingSelectionListener(CListGalleryView gallery,
			ListPageData pageData) {
		this.gallery = gallery;
		this.pageData = pageData;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
			int pos, long id) {
		// Only the first item leaves the touch layer touchable.
		if (pos == 0) {
			CListGalleryView.getActivity(gallery).touchLayer.setTouchable(true);
		} else {
			CListGalleryView.getActivity(gallery).touchLayer.setTouchable(false);
		}
		// Position of the last item of the current page; e.g. a page size of 10 on page 2 gives
		// position 19.
		if (pageData.paging.pageSize * CListGalleryView.getCurrentPage(gallery) - 1 == pos) {
			// The next page loads only if more pages remain and no load is running. Refreshing is
			// cleared so the refresh task appends rather than replaces, and the page counter moves
			// before the load starts.
			if (CListGalleryView.getCurrentPage(gallery) < CListGalleryView.getPageCount(gallery)
					&& !CListGalleryView.isLoading(gallery)) {
				CListGalleryView.setRefreshing(gallery, false);
				CListGalleryView.nextPage(gallery);
				new Thread(CListGalleryView.getLoadTask(gallery)).start();
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}

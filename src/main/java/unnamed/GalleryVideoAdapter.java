package unnamed;

import cn.zhui.client2951328.BaseActivity;
import cn.zhui.client2951328.view.CListGalleryView;

/**
 * The gallery's video cells (their pictures), backed by the gallery's video list by reference.
 */
public final class GalleryVideoAdapter extends GalleryPhotoAdapter {

    public GalleryVideoAdapter(CListGalleryView gallery, BaseActivity activity) {
        super(activity, CListGalleryView.getVideoItems(gallery));
    }

    /**
     * Video items are GridItems, so the picture URL is read from that type instead of ImageItem.
     */
    String imageUrl(Object item) {
        return ((GridItem) item).imageUrl;
    }
}

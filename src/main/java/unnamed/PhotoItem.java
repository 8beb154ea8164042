package unnamed;

/**
 * The gallery cell that stands for pictures not loaded yet; a new page replaces it.
 */
public final class PhotoItem extends ImageItem {
}

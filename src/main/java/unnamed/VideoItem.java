package unnamed;

/**
 * The gallery cell that stands for videos not loaded yet; a new page replaces it.
 */
public final class VideoItem extends GridItem {
}

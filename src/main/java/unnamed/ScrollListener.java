package unnamed;

/**
 * Registered with the host activity to hear a list's scroll position.
 */
public interface ScrollListener {
    /**
     * first is the first visible row, visible how many show, and total the row count.
     */
    void onScroll(int first, int visible, int total);
}

package unnamed;

/**
 * Registered with the host activity to release what a view holds when its activity ends.
 */
public interface DestroyListener {
    /**
     * The host activity calls this as it ends; release what the view holds here.
     */
    void onDestroy();
}

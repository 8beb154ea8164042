package unnamed;

/**
 * Registered with the host activity to reapply a screen's page data once it is shown again.
 */
public interface DataCallback {
    /**
     * It may run many times, once each time the screen is shown again.
     */
    void onResume();
}

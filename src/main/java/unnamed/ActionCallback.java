package unnamed;

/**
 * Registered with the host activity to hear that a screen closes.
 */
public interface ActionCallback {
    /**
     * Called when the screen closes; the listener gets no details about it.
     */
    void onClose();
}

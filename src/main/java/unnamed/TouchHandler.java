package unnamed;

/**
 * Registered with the host activity to see each touch that the host activity dispatches.
 */
public interface TouchHandler {
    /**
     * Implementations should not keep the event object, since the framework may recycle it after
     * dispatch.
     */
    void handleTouch(android.view.MotionEvent event);
}

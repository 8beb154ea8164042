package unnamed;

/**
 * Registered with the host activity to write a view's state when its activity saves.
 */
public interface SaveStateListener {
    /**
     * Write into outState, the bundle the host activity is saving.
     */
    void onSaveInstanceState(android.os.Bundle outState);
}

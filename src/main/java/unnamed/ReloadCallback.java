package unnamed;

/**
 * Registered with the host activity to reload a screen's data.
 */
public interface ReloadCallback {
    /**
     * Called by the host activity when the screen should fetch its data again.
     */
    void onReload();
}

package unnamed;

/**
 * Registered with the host activity to hear the result code a screen ends with.
 */
public interface ResultCallback {
    /**
     * resultCode is the code the ended screen passed back.
     */
    void onResult(int resultCode);
}

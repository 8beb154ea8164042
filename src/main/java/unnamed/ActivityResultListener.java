package unnamed;

/**
 * Registered with the host activity to hear the host activity's results.
 */
public interface ActivityResultListener {
    /**
     * Gets the codes and data as the host activity receives them; data may be null.
     */
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
}

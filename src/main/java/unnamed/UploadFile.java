package unnamed;

/**
 * One file part of an upload: file name, bytes, form key and content type.
 */
public final class UploadFile {
    final String name;
    final byte[] data;
    final String key;
    final String mime;

    public UploadFile(String name, byte[] data, String key, String mime) {
        this.name = name;
        // The caller's array is stored as given, not copied.
        this.data = data;
        this.key = key;
        this.mime = mime;
    }
}

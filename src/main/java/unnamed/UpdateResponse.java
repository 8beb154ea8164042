package unnamed;

/**
 * Answer of the update check: the newer version, its size and where to download it.
 */
public final class UpdateResponse extends ApiResponse {
    public String version;
    public String size;
    public String downloadUrl;

    public UpdateResponse(String str) throws Exception {
        super(str);
        // Missing fields become empty strings, not null.
        version = json.optString("Version");
        size = json.optString("Size");
        downloadUrl = json.optString("DownloadUrl");
    }
}

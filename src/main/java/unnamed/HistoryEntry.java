package unnamed;

/**
 * A page of a content view's back and forward history: a page of the backend (its source id and
 * navigation id) or an outside URL.
 */
public final class HistoryEntry {
    public final String url;
    public final boolean content;
    public final boolean orgUrl;
    /**
     * Empty unless set after construction; the other fields are fixed.
     */
    public String navId = "";

    public HistoryEntry(String url, boolean content, boolean orgUrl) {
        this.url = url;
        this.content = content;
        this.orgUrl = orgUrl;
    }
}

package unnamed;

/**
 * A link as AlertHelper.parseUrl reads it: a page of the backend to load in the view (url, navId),
 * an action or action group (type, param), or an outside URL.
 */
public final class UrlParseResult {
    public boolean isOrgUrl;
    public boolean reloadContent;
    /**
     * The strings start empty, not null, so unset parts can be read without null checks.
     */
    public String url = "";
    public String navId = "";
    public String param = "";
    public UrlActionType type;
}

package unnamed;

/**
 * The query of the comments shown last.
 */
public final class CommentRequest {
    /**
     * This is null until a query is stored.
     */
    public String query;
}

package unnamed;

/**
 * What a link of the backend stands for when it is not a page: one of the page's actions, or a
 * group of actions.
 */
public enum UrlActionType {
    /**
     * UrlParseResult.type holds one of these, and it starts null until a parse sets it.
     */
    ACTION, ACTIONGROUP
}

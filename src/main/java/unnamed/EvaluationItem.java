package unnamed;

/**
 * One picture slot of a review: where the picture comes from (sourceType 1: a file, source its
 * number) and how its upload goes (progress 0-100, errorFlag 1 when it failed).
 */
public final class EvaluationItem {
    public int sourceType;
    public int source;
    /**
     * HttpClient.upload sets at most 99; only 100 shows the slot as done.
     */
    public int progress;
    public int errorFlag;
}

package unnamed;

/**
 * A row of plain text in a list of PageItems, such as the "load more" row.
 */
public final class TextItem {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }

    /**
     * Adapters that show items by toString, such as ArrayAdapter, show this text.
     */
    @Override
    public String toString() {
        return text;
    }
}

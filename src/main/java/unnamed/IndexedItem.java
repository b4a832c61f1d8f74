package unnamed;

/** A list item with the letter it is filed under (the contacts' index). */
public class IndexedItem<T> {
    public final T value;
    private char indexChar;

    public IndexedItem(T value, char indexChar) {
        this.value = value;
        this.indexChar = indexChar;
    }

    public char getIndexChar() {
        return indexChar;
    }

    public void setIndexChar(char indexChar) {
        this.indexChar = indexChar;
    }
}

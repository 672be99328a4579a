/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemKeyProvider,
 * with only the members this app uses. Maps adapter positions to stable selection keys and back.
 */
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    /** Keys of every item are available. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are available for items that are (or were recently) bound. */
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        mScope = scope;
    }

    final boolean hasAccess(int scope) {
        return scope == mScope;
    }

    /** The key of the item at {@code position}, or null when there is none. */
    public abstract K getKey(int position);

    /** The position of the item with {@code key}, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}

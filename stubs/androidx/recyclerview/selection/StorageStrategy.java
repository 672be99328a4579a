/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): StorageStrategy,
 * only the String-key storage this app uses. Saves a selection in a Bundle and reads it back.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Writes a String selection to a Bundle tagged with its key type and reads it back, giving null on
 * a missing or foreign tag; unlike the library, no long or Parcelable storage is offered.
 */
public abstract class StorageStrategy<K> {
    static final String SELECTION_ENTRIES = "androidx.recyclerview.selection.entries";
    static final String SELECTION_KEY_TYPE = "androidx.recyclerview.selection.type";

    private final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    /** The saved selection, or null when the bundle holds none of this key type. */
    public abstract Selection<K> asSelection(Bundle state);

    public abstract Bundle asBundle(Selection<K> selection);

    String getKeyTypeName() {
        return mType.getCanonicalName();
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StringStorageStrategy();
    }

    private static final class StringStorageStrategy extends StorageStrategy<String> {
        StringStorageStrategy() {
            super(String.class);
        }

        @Override
        public Selection<String> asSelection(Bundle state) {
            String keyType = state.getString(SELECTION_KEY_TYPE, null);
            if (keyType == null || !keyType.equals(getKeyTypeName())) {
                return null;
            }
            ArrayList<String> stored = state.getStringArrayList(SELECTION_ENTRIES);
            if (stored == null) {
                return null;
            }
            Selection<String> selection = new Selection<>();
            selection.mSelection.addAll(stored);
            return selection;
        }

        @Override
        public Bundle asBundle(Selection<String> selection) {
            Bundle bundle = new Bundle();
            bundle.putString(SELECTION_KEY_TYPE, getKeyTypeName());
            ArrayList<String> value = new ArrayList<>(selection.size());
            for (String key : selection) {
                value.add(key);
            }
            bundle.putStringArrayList(SELECTION_ENTRIES, value);
            return bundle;
        }
    }
}

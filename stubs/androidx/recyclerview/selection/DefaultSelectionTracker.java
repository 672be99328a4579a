/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): the tracker that
 * SelectionTracker.Builder builds. Holds the selected keys, rebinds changed rows, tells observers,
 * drops keys whose items left the adapter, and saves/restores the selection.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's tracker, this stub has no selection predicate, no single-select mode and no
 * provisional or range selection, so any non-null key can be selected.
 */
final class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    private static final String SELECTION_PREFIX = "androidx.recyclerview.selection:";
    static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final String mSelectionId;
    private final RecyclerView mRecyclerView;
    private final ItemKeyProvider<K> mKeyProvider;
    private final StorageStrategy<K> mStorage;

    final RecyclerView.AdapterDataObserver mAdapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // An empty adapter has not loaded its items yet (a restored selection waits for them).
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                dropMissingKeys();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dropMissingKeys();
        }
    };

    DefaultSelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            StorageStrategy<K> storage) {
        mSelectionId = selectionId;
        mRecyclerView = recyclerView;
        mKeyProvider = keyProvider;
        mStorage = storage;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        List<K> old = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : old) {
            onItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            boolean itemChanged = selected ? mSelection.mSelection.add(key) : mSelection.mSelection.remove(key);
            if (itemChanged) {
                onItemStateChanged(key, selected);
                changed = true;
            }
        }
        if (changed) {
            notifySelectionChanged();
        }
        return changed;
    }

    @Override
    public boolean isSelected(K key) {
        return key != null && mSelection.contains(key);
    }

    @Override
    public boolean select(K key) {
        // A null key gives false in this stub, whereas the library's select rejects it with
        // IllegalArgumentException.
        if (key == null || !mSelection.mSelection.add(key)) {
            return false;
        }
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        // As in select, a null key gives false here, where the library throws
        // IllegalArgumentException.
        if (key == null || !mSelection.mSelection.remove(key)) {
            return false;
        }
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        if (mSelection.isEmpty()) {
            return;
        }
        state.putBundle(SELECTION_PREFIX + mSelectionId, mStorage.asBundle(mSelection));
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        if (state == null) {
            return;
        }
        Bundle saved = state.getBundle(SELECTION_PREFIX + mSelectionId);
        if (saved == null) {
            return;
        }
        Selection<K> restored = mStorage.asSelection(saved);
        if (restored == null || restored.isEmpty()) {
            return;
        }
        for (K key : restored) {
            if (mSelection.mSelection.add(key)) {
                onItemStateChanged(key, true);
            }
        }
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onSelectionRestored();
        }
        notifySelectionChanged();
    }

    /** Keys whose item is gone from the adapter are deselected (only when some are gone). */
    private void dropMissingKeys() {
        List<K> gone = new ArrayList<>();
        for (K key : mSelection) {
            if (mKeyProvider.getPosition(key) == RecyclerView.NO_POSITION) {
                gone.add(key);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (K key : gone) {
            mSelection.mSelection.remove(key);
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemStateChanged(key, false);
            }
        }
        notifySelectionChanged();
    }

    private void onItemStateChanged(K key, boolean selected) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemStateChanged(key, selected);
        }
        final int position = mKeyProvider.getPosition(key);
        final RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (position != RecyclerView.NO_POSITION && adapter != null) {
            // Rebind the row after the current layout pass (notifying during layout throws).
            mRecyclerView.post(() -> {
                if (position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                }
            });
        }
    }

    private void notifySelectionChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onSelectionChanged();
        }
    }
}

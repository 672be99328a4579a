/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): SelectionTracker and
 * its Builder, with only the members this app uses (message centre). Touch input as in the library:
 * a long press selects the item under it; while something is selected a tap toggles the item, else
 * the tap goes to the OnItemActivatedListener. Selection changes rebind the changed rows and are
 * reported to the observers; the selection is saved to and restored from the instance state.
 */
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    /** Deselects everything; returns true when something was selected. */
    public abstract boolean clearSelection();

    public abstract boolean setItemsSelected(Iterable<K> keys, boolean selected);

    public abstract boolean isSelected(K key);

    public abstract boolean select(K key);

    public abstract boolean deselect(K key);

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    /** Told about every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        /**
         * This stub's tracker never calls this, whereas the library's tracker calls it when the
         * adapter reports a data set change.
         */
        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public static final class Builder<K> {
        final String mSelectionId;
        final RecyclerView mRecyclerView;
        final ItemKeyProvider<K> mKeyProvider;
        final ItemDetailsLookup<K> mDetailsLookup;
        final StorageStrategy<K> mStorage;
        OnItemActivatedListener<K> mOnItemActivatedListener = (item, e) -> false;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            // This stub checks only the id, whereas the library's Builder also rejects null for
            // its other arguments with IllegalArgumentException.
            if (selectionId == null || selectionId.trim().isEmpty()) {
                throw new IllegalArgumentException("selectionId must not be empty");
            }
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
            mStorage = storage;
        }

        /**
         * This stub accepts null, and a later tap while nothing is selected then throws
         * NullPointerException; the library rejects a null listener with IllegalArgumentException.
         */
        public Builder<K> withOnItemActivatedListener(OnItemActivatedListener<K> listener) {
            mOnItemActivatedListener = listener;
            return this;
        }

        public SelectionTracker<K> build() {
            final DefaultSelectionTracker<K> tracker =
                    new DefaultSelectionTracker<>(mSelectionId, mRecyclerView, mKeyProvider, mStorage);
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            // In this stub a missing adapter fails only at build, with IllegalStateException,
            // whereas the library's Builder constructor already rejects it with
            // IllegalArgumentException.
            if (adapter == null) {
                throw new IllegalStateException("Set the RecyclerView's adapter before building the tracker");
            }
            adapter.registerAdapterDataObserver(tracker.mAdapterObserver);
            final GestureDetector detector = new GestureDetector(mRecyclerView.getContext(),
                    new TouchHandler<>(tracker, mRecyclerView, mDetailsLookup, mOnItemActivatedListener));
            mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    detector.onTouchEvent(e);
                    return false;
                }
            });
            return tracker;
        }
    }

    /** Taps and long presses on items, as the library's TouchInputHandler. */
    static final class TouchHandler<K> extends GestureDetector.SimpleOnGestureListener {
        private final SelectionTracker<K> mTracker;
        private final RecyclerView mRecyclerView;
        private final ItemDetailsLookup<K> mDetailsLookup;
        private final OnItemActivatedListener<K> mOnItemActivatedListener;

        TouchHandler(SelectionTracker<K> tracker, RecyclerView recyclerView,
                ItemDetailsLookup<K> detailsLookup, OnItemActivatedListener<K> listener) {
            mTracker = tracker;
            mRecyclerView = recyclerView;
            mDetailsLookup = detailsLookup;
            mOnItemActivatedListener = listener;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!mDetailsLookup.overItemWithSelectionKey(e)) {
                mTracker.clearSelection();
                return false;
            }
            ItemDetailsLookup.ItemDetails<K> item = mDetailsLookup.getItemDetails(e);
            if (item == null) {
                return false;
            }
            K key = item.getSelectionKey();
            if (mTracker.hasSelection()) {
                if (mTracker.isSelected(key)) {
                    mTracker.deselect(key);
                } else {
                    mTracker.select(key);
                }
                return true;
            }
            if (item.inSelectionHotspot(e)) {
                mTracker.select(key);
                return true;
            }
            return mOnItemActivatedListener.onItemActivated(item, e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (!mDetailsLookup.overItemWithSelectionKey(e)) {
                return;
            }
            ItemDetailsLookup.ItemDetails<K> item = mDetailsLookup.getItemDetails(e);
            if (item != null && !mTracker.isSelected(item.getSelectionKey())
                    && mTracker.select(item.getSelectionKey())) {
                mRecyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }
}

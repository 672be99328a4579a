/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): ItemDetailsLookup,
 * with only the members this app uses. Finds the item under a touch event.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The item under {@code e}, or null. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    final boolean overItemWithSelectionKey(MotionEvent e) {
        ItemDetails<K> item = getItemDetails(e);
        return item != null && item.getPosition() != -1 && item.getSelectionKey() != null;
    }

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        /** True where a tap selects the item even when nothing is selected yet. */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}

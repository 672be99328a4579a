/*
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served here): called when an item
 * is tapped while nothing is selected ("opened" rather than selected).
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnItemActivatedListener<K> {
    /** Returns true when the tap was handled. */
    boolean onItemActivated(ItemDetailsLookup.ItemDetails<K> item, MotionEvent e);
}

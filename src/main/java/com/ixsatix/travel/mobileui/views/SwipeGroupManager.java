package com.ixsatix.travel.mobileui.views;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Helper class to group several SwipeRevealLayout children.
 * <ul>
 * <li>
 * Allows opening only one view at time when exclusive mode is {@code true}.
 * </li>
 * <li>
 * Locks drag interaction on a set of given views.
 * </li>
 * </ul>
 */
public final class SwipeGroupManager {

    /**
     * Keys are item ids. A value of 0 is what a reset writes, and 2 or 3 counts as open in
     * exclusive mode.
     */
    public final Map<String, Integer> states;
    public final Map<String, SwipeRevealLayout> layouts;
    public final Set<String> lockedIds;
    /**
     * Volatile makes a change to exclusive mode visible to state callbacks that run on another
     * thread.
     */
    public volatile boolean exclusiveMode;
    public final Object stateLock;

    public SwipeGroupManager() {
        this.states = Collections.synchronizedMap(new HashMap<>());
        this.layouts = Collections.synchronizedMap(new HashMap<>());
        this.lockedIds = Collections.synchronizedSet(new HashSet<>());
        this.exclusiveMode = false;
        this.stateLock = new Object();
    }

    /**
     * Close and reset a view to its original state
     *
     * @param id the item to operate on
     */
    public final void resetAndClose(String id) {
        // This shares its lock with the exclusive-mode close, so a reset is never split by that
        // loop.
        synchronized (stateLock) {
            states.put(id, 0);
            // An id with no registered layout only gets its state reset to 0.
            if (layouts.containsKey(id)) {
                layouts.get(id).close(true);
            }
        }
    }

    /**
     * Locks the drag interaction on given item(s).
     *
     * @param lock  : true if the items should be locked. false to unlock
     * @param items to operate on
     */
    public final void setDragLocked(boolean lock, String... items) {
        // Calling with no items does nothing.
        if (items.length == 0)
            return;
        // Ids are recorded even when no layout is registered for them yet. Only registered layouts
        // are changed below.
        if (lock) {
            lockedIds.addAll(Arrays.asList(items));
        } else {
            lockedIds.removeAll(Arrays.asList(items));
        }
        for (String id : items) {
            SwipeRevealLayout itemView = layouts.get(id);
            if (itemView != null) {
                itemView.setLockDrag(lock);
            }
        }
    }
}

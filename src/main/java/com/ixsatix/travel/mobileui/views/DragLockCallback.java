/*
 * Ties one item id and its SwipeRevealLayout to a shared SwipeGroupManager. Each state change is
 * written into the manager's states map. In exclusive mode it also walks the manager's layouts
 * map, so only layouts registered there can be closed by another item's swipe.
 */
package com.ixsatix.travel.mobileui.views;

import java.util.Map;

/**
 * SwipeRevealLayout.SwipeStateListener implementation that records the state of one layout
 * and, in exclusive mode, closes every other layout once more than one is in state 2 or 3.
 */
public final class DragLockCallback implements SwipeRevealLayout.SwipeStateListener {

    public final SwipeGroupManager group;
    public final String itemId;
    public final SwipeRevealLayout layout;

    public DragLockCallback(SwipeGroupManager group, String itemId, SwipeRevealLayout layout) {
        this.group = group;
        this.itemId = itemId;
        this.layout = layout;
    }

    @Override
    public final void onSwipeStateChanged(int state) {
        // The write happens before, and outside, stateLock, so the count below already includes
        // this item's new state.
        group.states.put(itemId, state);
        if (group.exclusiveMode) {
            String id = itemId;
            SwipeRevealLayout rl = layout;

            synchronized (group.stateLock) {
                int openCount = 0;
                for (int s : group.states.values()) {
                    if (s == 2 || s == 3)
                        openCount++;
                }
                // For example, this item moves to 2 while another item is at 3: the count is 2, so
                // the other entry is reset to 0 and its layout is closed, while this item keeps
                // its state.
                if (openCount > 1) {
                    for (Map.Entry<String, Integer> entry : group.states.entrySet()) {
                        String vId = entry.getKey();
                        if (!vId.equals(id)) {
                            entry.setValue(0);
                        }
                    }

                    for (SwipeRevealLayout v : group.layouts.values()) {
                        // Compared by identity, so only the exact layout bound to this callback is
                        // spared.
                        if (v != rl) {
                            v.close(true);
                        }
                    }
                }
            }
        }
    }
}

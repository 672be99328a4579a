/*
 * Clears the layout's d flag when run. While d is true, ExpandToggleListener ignores clicks, so
 * running this lets the toggle respond again.
 */
package app.expandable;

import androidx.annotation.NonNull;

import com.andexert.expandablelayout.library.ExpandableLayout;

public final class ClearExpandingFlagRunnable implements Runnable {
    @NonNull public final ExpandableLayout expandableLayout;

    public ClearExpandingFlagRunnable(@NonNull ExpandableLayout expandableLayout) {
        this.expandableLayout = expandableLayout;
    }

    @Override
    public void run() {
        expandableLayout.d = false;
    }
}

/*
 * FrameLayout base that injects dependencies into itself during construction. It casts its lazily
 * built view component to BottomSheetInjector. Whichever constructor Android inflation picks runs
 * the same guarded injection. generatedComponent creates the ViewComponentManager on first use and
 * then reuses it.
 */
package app.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet;

import components.ComponentSupplier;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BottomSheetLayout extends FrameLayout implements ComponentSupplier {
    public ViewComponentManager componentManager;
    public boolean injected = false;

    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inject once, as soon as the view is constructed.
        if (!this.injected) {
            // The flag is set before injecting. The cast below requires the concrete view to be a
            // DiscoverBottomSheet, or it throws ClassCastException.
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).injectBottomSheet((DiscoverBottomSheet) this);
        }
    }

    public BottomSheetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.injected) {
            // Same guarded injection as the two-argument constructor, for inflation with a default
            // style attribute.
            this.injected = true;
            ((BottomSheetInjector) generatedComponent()).injectBottomSheet((DiscoverBottomSheet) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Unlike the activity and fragment bases, creation here takes no lock.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }
}

/*
 * Touch listener that passes every MotionEvent, together with the sheet and an Integer-taking
 * callback, to the sheet's companion touch handler.
 */
package app.bottomsheet;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    public final DiscoverBottomSheet sheet;
    /**
     * Kotlin one-argument function, handed to handleBottomSheetTouch unchanged on every event.
     */
    public final Function1<Integer, Unit> callbacks;

    public BottomSheetTouchListener(DiscoverBottomSheet discoverBottomSheet, Function1<Integer, Unit> bottomSheetCallbacks) {
        this.sheet = discoverBottomSheet;
        this.callbacks = bottomSheetCallbacks;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DiscoverBottomSheet.Companion.handleBottomSheetTouch(this.sheet, this.callbacks, motionEvent);
        // The touch is always consumed.
        return true;
    }
}

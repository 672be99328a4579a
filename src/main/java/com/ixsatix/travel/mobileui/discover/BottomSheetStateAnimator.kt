/*
 * Fades the Discover screen's secondLayout in step with the bottom sheet's state.
 * BottomSheetHidden drops alpha to 0 with zero duration. Every other state animates alpha to 1
 * over the duration that state carries, and CardClosed also moves the layout back to translationY
 * 0.
 */
package com.ixsatix.travel.mobileui.discover

import android.view.animation.AccelerateDecelerateInterpolator
import app.binding.DiscoverBinding
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener.BottomSheetState

class BottomSheetStateAnimator(
    val activity: DiscoverActivity
) : BottomSheetStateListener {

    override fun onSheetStateChanged(state: BottomSheetState) {
        // The when is an expression that must cover every BottomSheetState subclass. Each branch
        // yields the ViewPropertyAnimator, so the interpolator and start() below apply to all of
        // them. For example, BottomSheetHalfOpen() fades the layout in over 250 ms with
        // acceleration and deceleration.
        when (state) {
            BottomSheetState.BottomSheetHidden -> {
                (activity.binding as DiscoverBinding).secondLayout
                    .animate()
                    .alpha(0f)
                    .setDuration(0L)
            }
            is BottomSheetState.BottomSheetHalfOpen -> {
                (activity.binding as DiscoverBinding).secondLayout
                    .animate()
                    .alpha(1f)
                    .setDuration(state.duration)
            }
            is BottomSheetState.BottomSheetClosed -> {
                (activity.binding as DiscoverBinding).secondLayout
                    .animate()
                    .alpha(1f)
                    .setDuration(state.duration)
            }
            is BottomSheetState.CardOpen -> {
                (activity.binding as DiscoverBinding).secondLayout
                    .animate()
                    .alpha(1f)
                    .setDuration(state.duration)
            }
            is BottomSheetState.CardClosed -> {
                (activity.binding as DiscoverBinding).secondLayout
                    .animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(state.duration)
            }
        }.setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
}

/*
 * Defines the bottom sheet states that listeners such as BottomSheetStateAnimator receive. Most
 * states carry the duration used for their transition.
 */
package com.ixsatix.travel.mobileui.discover

import androidx.compose.runtime.internal.StabilityInferred

interface BottomSheetStateListener {

    @StabilityInferred(parameters = 1)
    sealed class BottomSheetState {

        /**
         * Default durations are 0 for closed and 250 for half open. BottomSheetHidden carries no
         * duration, and the card states need one given explicitly.
         */
        data class BottomSheetClosed(val duration: Long = 0L) : BottomSheetState()
        data class BottomSheetHalfOpen(val duration: Long = 250L) : BottomSheetState()
        object BottomSheetHidden : BottomSheetState()

        data class CardOpen(val duration: Long) : BottomSheetState()
        data class CardClosed(val duration: Long) : BottomSheetState()
    }

    fun onSheetStateChanged(state: BottomSheetState)
}

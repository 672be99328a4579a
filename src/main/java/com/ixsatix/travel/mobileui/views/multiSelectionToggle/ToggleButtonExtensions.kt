package com.ixsatix.travel.mobileui.views.multiSelectionToggle

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SpacedBinding

/** The inflated button layout (the binding's root), which receives the clicks. */
internal val SpacedBinding.constraintLayout: ConstraintLayout get() = rootView

/** Sets the listener told which button (and model) was clicked. */
internal fun ToggleButton.setOnClickListener(listener: ToggleButton.ToggleClickListener?) {
    onClickListener = listener
}

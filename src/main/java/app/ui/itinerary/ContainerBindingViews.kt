package app.ui.itinerary

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContainerBinding

/** The row's root layout, which pulses while loading. */
internal val ContainerBinding.rootLayout: ConstraintLayout get() = rootView

package app.ui.addflight

import android.widget.FrameLayout
import app.binding.FrameMessageBinding

/** The screen's root layout (the binding's root), enabled once the form can be used. */
internal val FrameMessageBinding.rootLayout: FrameLayout get() = rootView
